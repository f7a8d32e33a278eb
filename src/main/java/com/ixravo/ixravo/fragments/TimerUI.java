/*
 * Drives a two-field timer display that counts down or up once per second through a Handler. A
 * constructor finds and colours the views, startTimer loads the starting values, renders them and
 * posts the first tick, and the runnable changes the four counters, shows the highest nonzero unit
 * beside the next one down, blinks the separator and posts itself again. The counters, views,
 * context and callback are state shared by all of these. A countdown stops at all zeros, shows 00
 * 00 and reports to the callback, while onDestroy cancels any queued tick and drops the views and
 * context.
 */
package com.ixravo.ixravo.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.model.Fun.TimerParams;

public class TimerUI
{
    private IStringCallbacks event;
    private ViewGroup parent;
    public Context mContext;
    public View parentView;
    public String mTimerText;
    private TextView firstBtn, secondBtn, firstText, secondText, textyInHeader, dots;
    public Integer days, hours, minutes, seconds;
    private boolean up;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so every
     * tick runs on that thread.
     */
    final Handler timerHandler = new Handler();
    final Runnable timerRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if(!up)
            {
                // A countdown borrows from each larger unit in turn: 1d 0h 0m 0s becomes 0s-1, so
                // 59s and -1m, then 59m and -1h, then 23h and 0d, giving 0d 23:59:59.
                if (days != 0 || hours != 0 || minutes != 0 || seconds != 0)
                {
                    seconds--;
                    if (seconds < 0)
                    {
                        seconds = 59;
                        minutes--;
                    }
                    if (minutes < 0 && hours >= 0)
                    {
                        minutes = 59;
                        hours--;
                    }
                    if (hours < 0 && days >= 0)
                    {
                        hours = 23;
                        days--;
                    }
                }
                else
                {
                    // At all zeros the display shows 00 00 with no labels and the method returns
                    // without posting again, which ends the loop.
                    setTimerValue(null, null, null, null);
                    if (event != null) event.response("Timer is done");
                    return;
                }
            }
            else
            {
                // A count-up carries into the next unit, so 0h 59m 59s becomes 1h 0m 0s, while
                // days keep growing with no upper limit.
                seconds++;
                if(seconds >= 60)
                {
                    seconds = 0;
                    minutes++;
                }
                if(minutes >= 60)
                {
                    minutes = 0;
                    hours++;
                }
                if(hours >= 24)
                {
                    hours = 0;
                    days++;
                }

            }

            // The two units shown start at the highest nonzero one, so 0d 2h 5m 30s shows 02 05
            // with the hour and minute labels and hides the seconds.
            if(days != 0)
            {
                setTimerValue(days, hours, Localisation.strings.get("Days"), Localisation.strings.get("Hours"));
            }else if(hours != 0) {
                setTimerValue(hours, minutes, Localisation.strings.get("Hours"), Localisation.strings.get("Minutes"));
            } else {
                setTimerValue(minutes, seconds, Localisation.strings.get("Minutes"), Localisation.strings.get("Seconds"));
            }

            // The cast needs the context to be a ScreenActivity. Once the context or the separator
            // is gone, the timer tears itself down instead of posting another tick.
            if(mContext != null && dots != null)
            {
                // blink the separator once per tick
                ((ScreenActivity) mContext).runOnUiThread(() -> dots.setVisibility(dots.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE));
            }
            else
            {
                onDestroy();
                return;
            }
            timerHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Empties the timer_main container, inflates fun_timer into it and then finds the timer views
     * under parentView. With a null context nothing is set, so startTimer later returns at once.
     * The colour must be a string Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    public TimerUI(View parentView, Context c, String color, String text, IStringCallbacks event, boolean up)
    {
        if(c == null) return;
        this.event = event;
        this.up = up;
        mContext = c;
        this.parentView = parentView;
        mTimerText = text;
        LayoutInflater inflater;

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        parent = this.parentView.findViewById(R.id.timer_main);
        parent.removeAllViews();
        inflater.inflate(R.layout.fun_timer, parent);
        firstBtn = this.parentView.findViewById(R.id.timer_first);
        secondBtn = this.parentView.findViewById(R.id.timer_second);
        firstText = this.parentView.findViewById(R.id.timer_first_text);
        secondText = this.parentView.findViewById(R.id.timer_second_text);
        textyInHeader = this.parentView.findViewById(R.id.main_timer_text);
        if(text != null) textyInHeader.setText(text);
        else Localisation.setString(textyInHeader, "Time left");
        dots = this.parentView.findViewById(R.id.dots);

        textyInHeader.setTextColor(Color.parseColor(color));
        dots.setTextColor(Color.parseColor(color));
        firstText.setTextColor(Color.parseColor(color));
        secondText.setTextColor(Color.parseColor(color));
    }

    /**
     * Uses timer views already present in the given view and makes it visible. The callback,
     * container and parentView stay unset, so a countdown sends no completion message and
     * onDestroy has no container to empty.
     */
    public TimerUI(View view, Context c, String color, String text, boolean up)
    {
        if(c == null) return;
        this.up = up;
        mContext = c;

        view.setVisibility(View.VISIBLE);
        firstBtn = view.findViewById(R.id.timer_first);
        secondBtn = view.findViewById(R.id.timer_second);
        firstText = view.findViewById(R.id.timer_first_text);
        secondText = view.findViewById(R.id.timer_second_text);
        textyInHeader = view.findViewById(R.id.main_timer_text);
        if(text != null) textyInHeader.setText(text);
        else Localisation.setString(textyInHeader, "Time left");
        dots = view.findViewById(R.id.dots);

        textyInHeader.setTextColor(Color.parseColor(color));
        dots.setTextColor(Color.parseColor(color));
        firstText.setTextColor(Color.parseColor(color));
        secondText.setTextColor(Color.parseColor(color));
    }

    /**
     * Pads each number to two digits, so 7 becomes "07" and 123 stays "123". If either number is
     * null, both fields show "00".
     */
    private void setTimerValue(Integer first, Integer second, String firstTextS, String secondTextS)
    {
        String firstNum, secondNum;
        if(first != null && second != null)
        {
             firstNum = (first < 10 ? "0" + first.toString() : first.toString());
             secondNum = (second < 10 ? "0" + second.toString() : second.toString());
        }
        else
        {
            firstNum = "00";
            secondNum = "00";
        }
        firstBtn.setText(firstNum);
        secondBtn.setText(secondNum);
        firstText.setText(firstTextS);
        secondText.setText(secondTextS);
    }

    /**
     * Only cancels the queued tick, keeping the views and counters, so startTimer can restart
     * later.
     */
    public void clearTimer()
    {
        timerHandler.removeCallbacks(timerRunnable);
    }

    /**
     * Clearing mContext makes a later startTimer return early.
     */
    public void onDestroy()
    {
        timerHandler.removeCallbacks(timerRunnable);
        mContext = null;
        parentView = null;
        if (parent != null)
        {
            parent.removeAllViews();
        }
        parent = null;
        event = null;
    }

    public void setText(String s)
    {
        if(s != null) textyInHeader.setText(s);
        else Localisation.setString(textyInHeader, "Time left");
    }

    /**
     * Renders the starting values at once, then removes any queued tick so two loops never run
     * together. The first tick is scheduled only if some value is nonzero, so all zeros shows 00
     * 00 with no callback, in either direction. Exceptions, such as one from unboxing a null field
     * of the params, are printed and swallowed.
     */
    public void startTimer(TimerParams timerParams)
    {
        try
        {
            if (mContext == null) return;
            days = timerParams.Days;
            hours = timerParams.Hours;
            minutes = timerParams.Minutes;
            seconds = timerParams.Seconds;

            if(days != 0)
            {
                setTimerValue(days, hours, Localisation.strings.get("Days"), Localisation.strings.get("Hours"));
            }else if(hours != 0) {
                setTimerValue(hours, minutes, Localisation.strings.get("Hours"), Localisation.strings.get("Minutes"));
            } else {
                setTimerValue(minutes, seconds, Localisation.strings.get("Minutes"), Localisation.strings.get("Seconds"));
            }

            clearTimer();
            if (days != 0 || hours != 0 || minutes != 0 || seconds != 0)
            {
                timerHandler.postDelayed(timerRunnable, 1000);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
