/*
 * Shows a bottom sheet for editing one item's reminder: an on/off button, a snapping horizontal
 * picker of frequencies, a row of week days and a round 24-hour clock of hour buttons. Each
 * section is loaded separately through the shared FunViewModel with asynchronous callbacks keyed
 * by FunUUID, and each callback reads the fields of reminderParams that apply to it. Toggles and
 * picks change reminderParams or the hour list in place, save through the view model, and the save
 * callbacks refresh the timing text and rebuild the notification schedule through SignInViewModel
 * and NotificationService. onResume rewires the listeners and reloads every section each time it
 * runs, and onStart stretches the Interval view and opens the sheet at its measured height.
 */
package com.ixravo.ixravo.bottom_intent;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Fun.ReminderAdapter;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.ReminderList;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.model.Fun.FunReminder;
import com.ixravo.ixravo.model.Fun.ResponseFrequency;
import com.ixravo.ixravo.services.NotificationService;
import com.ixravo.ixravo.viewmodel.FunViewModel;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SettingBottomFragment extends BottomSheetDialogFragment {

    private View mView;

    private RecyclerView mIntervalPicker;
    private TimeIntervalAdapter mIntervalAdapter;
    private RelativeLayout mTimePicker;
    private Button mSettingActive;
    private TextView mNotiffTimeCHar;

    private RecyclerView reminderDaysList;
    private ReminderAdapter reminderAdapter;
    /**
     * Starts as an empty FunReminder so the views have an object to read before the first load
     * arrives; applyReminderParams replaces it as a whole.
     */
    private FunReminder reminderParams = new FunReminder();
    private Context mContext;
    /**
     * One view-model instance serves every load and save made by this sheet.
     */
    private final FunViewModel vm = new FunViewModel();

    /**
     * Key passed to every view-model call; it stays null until setUpId runs.
     */
    private String FunUUID;

    /**
     * The context given here takes precedence, because onAttach only fills mContext when it is
     * still null.
     */
    public SettingBottomFragment(Context context) {
        mContext = context;
    }

    public SettingBottomFragment() {
        // The context is taken in onAttach when the system recreates the fragment.
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mContext == null) mContext = context;
    }

    /**
     * loadParams in onResume passes this value, so it needs to be set before the sheet resumes.
     */
    public void setUpId(String UUID) {
        this.FunUUID = UUID;
    }

    @Override
    public void onStart() {

        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // -1 equals ViewGroup.LayoutParams.MATCH_PARENT; the params object is changed in
            // place, so the new height applies at the next layout pass.
            View intervalEvent = dialog.findViewById(R.id.Interval);
            ViewGroup.LayoutParams params = intervalEvent.getLayoutParams();
            params.height = -1;
        }

        View view = getView();
        // Posting defers the resize until the view has been measured, so getMeasuredHeight returns
        // a real value rather than zero.
        view.post(() -> setSheetPeekToMeasuredHeight(view));
    }

    @Override
    public int getTheme() {
        return (R.style.CoffeeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
//View!
        mView = inflater.inflate(R.layout.fun_reminder_list, null);

//Time Intervals(Days, Hours...)
        mIntervalPicker = mView.findViewById(R.id.interval_picker);
//time picker 00:00
        mTimePicker = mView.findViewById(R.id.time_picker);
//days
        reminderDaysList = mView.findViewById(R.id.recycle_list);
//activate alarm
        mSettingActive = mView.findViewById(R.id.reminder_settings_active);
//nottif time
        mNotiffTimeCHar = mView.findViewById(R.id.nottif_time_char);

        ImageView arrow = mView.findViewById(R.id.arrow);
        ImageView arrow2 = mView.findViewById(R.id.arrow2);
        // Both arrows are turned upside down before the move_down animation runs on them.
        arrow.setRotation(180);
        arrow2.setRotation(180);

        // Each arrow gets its own Animation instance; only the first is given a linear
        // interpolator, and the second keeps whatever the resource defines.
        Animation animMoveToTop = AnimationUtils.loadAnimation(mContext, R.anim.move_down);
        Animation animMoveToTop2 = AnimationUtils.loadAnimation(mContext, R.anim.move_down);
        animMoveToTop.setInterpolator(new LinearInterpolator());

        arrow.setAnimation(animMoveToTop);
        arrow2.setAnimation(animMoveToTop2);

        animMoveToTop.start();
        animMoveToTop2.start();

        return mView;
    }

    @Override
    public void onResume() {
//on/off btn click event
        mSettingActive.setOnClickListener(view -> toggleReminderActive(view));
//titles
        Localisation.setString(mView.findViewById(R.id.Interval), "Interval");
        Localisation.setString(mView.findViewById(R.id.Hours), "Hours");
        Localisation.setString(mView.findViewById(R.id.t_repeat), "Days");
        Localisation.setString(mView.findViewById(R.id.setting_description), "Notification scheduler");

        // Side padding of a third of Config.pWidth on each side narrows the area in which
        // frequency names are laid out; a width of 900 leaves 300 on the left and 300 on the
        // right.
        mIntervalPicker.setPadding(Config.pWidth / 3, 0, Config.pWidth / 3, 0);

//days click
        reminderAdapter = new ReminderAdapter();

        LinearLayoutManager reminderManager = new LinearLayoutManager(new FragmentActivity(), LinearLayoutManager.HORIZONTAL, false);
        reminderDaysList.setLayoutManager(reminderManager);
        reminderDaysList.setAdapter(reminderAdapter);
        reminderDaysList.setHasFixedSize(true);
        reminderDaysList.clearOnScrollListeners();
        reminderDaysList.setNestedScrollingEnabled(false);
        // The days adapter reports the new timing text as a String, which is shown in the time
        // label.
        reminderAdapter.event = callback -> setNotifTimeChar((String) callback);

//load fun params
        loadParams();
        super.onResume();
    }

// get reminder 
    private void loadParams() {
        // Only this load is made here; the interval, days and hours requests start once the
        // reminder itself has arrived.
        vm.getReminder(FunUUID, callback-> applyReminderParams((FunReminder)callback));
    }

    /**
     * Entry points for ReminderCallbackRouter: a loaded reminder is applied to the views, and a
     * saved frequency refreshes the timing text and the notification.
     */
    static void onReminderLoaded(SettingBottomFragment fragment, FunReminder params) {
        fragment.applyReminderParams(params);
    }

    static void onFrequencySaved(SettingBottomFragment fragment, FunReminder reminder) {
        fragment.updateFrequencyDisplay(reminder);
    }

//load reminder active/
    private void applyReminderParams(FunReminder params) {
        try {
            // A null result leaves the previous reminderParams and views as they are.
            if (params == null) return;
            // The later requests read this object when their results arrive: setupIntervalPicker
            // uses FrequencyID, updateWeekDays uses WeekDayChar and buildTimeButtons uses
            // HourChar.
            reminderParams = params;
//on/off
            reminderActiveBtn();
//load inits
            if(reminderParams != null){
//interval days/hours
                reminderSetInterval();
//load week days
                getWeekDays();
//load hours
                setHours();
//load times
                setNotifTimeChar(reminderParams.NotiffTimingChar);
            }
        } catch (Exception e) {
            // Any exception in the update chain is printed and swallowed, so the steps after the
            // failing one are skipped.
            e.printStackTrace();
        }
    }

//Reminder active/disable
    private void toggleReminderActive(View view) {
//on/off
        reminderParams.ReminderSettingsActive = !reminderParams.ReminderSettingsActive;
        // The button is repainted before the save, so the new state shows at once; the save
        // callback repaints it again.
        reminderActiveBtn();
//saving
        vm.saveFunReminderActive(FunUUID, reminderParams.ReminderSettingsActive, callback-> refreshAfterReminder((FunReminder)callback));
    }

//after saving active state
    private void refreshAfterReminder(FunReminder params) {
//refresh notiff
        openNotiff();
//on/off
        reminderActiveBtn();
//get notiff time char
        setNotiffTimingChar();
    }

//Reminder setting interval
    public void reminderSetInterval() {
//request intervals
        vm.getReminderFrequency(FunUUID, callback -> setupIntervalPicker((List<ResponseFrequency> ) callback));
    }

//Reminder reminderParams:
    private void reminderActiveBtn() {
//enabled +
        if (reminderParams.ReminderSettingsActive) {
            // MULTIPLY scales the background pixels by Config.GREEN when on and by Config.WHITE
            // when off, and the text colours swap between the two.
            mSettingActive.getBackground().setColorFilter(Config.GREEN, PorterDuff.Mode.MULTIPLY);
            mSettingActive.setText(Localisation.strings.get("On"));
            mSettingActive.setTextColor(Config.WHITE);
//disabled -
        } else {
            mSettingActive.getBackground().setColorFilter(Config.WHITE, PorterDuff.Mode.MULTIPLY);
            mSettingActive.setText(Localisation.strings.get("Off"));
            mSettingActive.setTextColor(Config.GREEN);
        }
    }

//load week days
    public void getWeekDays() {
        // The result arrives as a raw ArrayList and goes to the days adapter without a check.
        vm.getReminderDays(FunUUID, callback -> updateWeekDays((ArrayList) callback));
    }

//fill days adapter
    private void updateWeekDays(ArrayList listBtns) {
        reminderAdapter.mContext = mContext;
        reminderAdapter.funUUID = FunUUID;
        reminderAdapter.listBtns = listBtns;
        // notifyDataSetChanged only schedules a rebind, so the WeekDayChar set on the next line is
        // in place when the rows bind.
        reminderAdapter.notifyDataSetChanged();
        reminderAdapter.mWeekDayChar = reminderParams.WeekDayChar;
    }

    /////////////////HOURS
//load hours
    public void setHours() {
//request hours
        vm.getReminderHours(FunUUID, callback-> showTimePicker((ArrayList<ReminderList>)callback));
    }

    //time picker
    private void showTimePicker(ArrayList<ReminderList> timeList) {
        timePicker(timeList);
    }


    private void updateNotifTimingChar(FunReminder notiffTimingCHar) {
        // Only the timing text is copied; the other fields of reminderParams keep their local
        // values.
        reminderParams.NotiffTimingChar = notiffTimingCHar.NotiffTimingChar;
        setNotifTimeChar(reminderParams.NotiffTimingChar);
    }

    private void openNotiff() {
        // A new SignInViewModel is made per refresh; the schedule list it returns is passed with
        // mContext to NotificationService.
        new SignInViewModel().getNotiffSchedule(callback-> scheduleNotifications((List)callback));
    }

    private void scheduleNotifications(List isSheedule) {
//setup notiff
        new NotificationService().getNotificationScheduler(mContext, isSheedule);
    }

//set clock
    private void setNotifTimeChar(String time) {
        mNotiffTimeCHar.setText(time);
    }

    private void setNotiffTimingChar() {
        // Reloads the whole reminder after the active state is saved, only to pick up its timing
        // text.
        vm.getReminder(FunUUID, reminder-> updateNotifTimingChar((FunReminder)reminder));
    }

    private void refreshTimingAndNotiff(FunReminder notiffTimingCHar) {
//get notiff time char
        setNotifTimeChar(notiffTimingCHar.NotiffTimingChar);
//refresh notiff
        openNotiff();
    }

    /**
     * Shows frequency names, with the selected one larger and green. The click listener is stored
     * in mClick and shared by all rows, and each row's id is set to its position so the handler
     * can read the index back from the clicked view.
     */
    public static class TimeIntervalAdapter extends RecyclerView.Adapter<TimeIntervalAdapter.IntervalHolder> {

// interval holder
        public static class IntervalHolder extends RecyclerView.ViewHolder {
            public final TextView mName;

            public IntervalHolder(View view) {
                super(view);
                mName = view.findViewById(R.id.text_interval);
            }
        }

        /**
         * The adapter keeps the list it was given, so isSelect flags set here and in
         * setupIntervalPicker are on the same objects.
         */
        public final List<ResponseFrequency> mIntervalList;
        public View.OnClickListener mClick;

// interval constructor
        public TimeIntervalAdapter(List<ResponseFrequency> dclist) {
            mIntervalList = dclist;

        }

// interval list size
        @Override
        public int getItemCount() {
            return mIntervalList.size();
        }

// interval create view
        @Override
        public IntervalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_interval, parent, false);
            return new IntervalHolder(view);
        }

// interval fill text(name)
        @Override
        public void onBindViewHolder(final IntervalHolder holder, final int position) {
            ResponseFrequency dc = mIntervalList.get(position);
            holder.mName.setText(dc.FrequencyName);
            // Both ids are overwritten with the position; mName is already cached in the holder,
            // so findViewById on text_interval is not needed after this.
            holder.mName.setId(position);
            holder.itemView.setId(position);

            // The selected frequency is drawn at 22sp in green, and the rest at 18sp in grey.
            if (dc.isSelect) {
                holder.mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                holder.mName.setTextColor(Config.GREEN);
            } else {
                holder.mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                holder.mName.setTextColor(Config.GREY);
            }

            // mClick is read at each bind, so rows bound before it is assigned get no listener.
            holder.itemView.setOnClickListener(mClick);
        }

//select interval
        public void isSelected(int position) {
            // All flags are cleared first so exactly one entry ends up selected; a position
            // outside the list throws after the flags are already cleared.
            for (ResponseFrequency DC : mIntervalList) {
                DC.isSelect = false;
            }

            mIntervalList.get(position).isSelect = true;
            notifyDataSetChanged();
        }
    }

// Get reminder interval
    private void setupIntervalPicker(List<ResponseFrequency> list){

        // An empty list leaves the picker untouched and mIntervalAdapter as it was.
        if(list.size() == 0) return;

        mIntervalAdapter = new TimeIntervalAdapter(list);

        PagerSnapHelper SHelper = new PagerSnapHelper() {

//refresh items whenever the snap view is searched
            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                View view = super.findSnapView(layoutManager);
                // Redraws all rows each time the helper looks for the centred view, so the
                // highlight follows the item nearest the centre.
                mIntervalAdapter.notifyDataSetChanged();
                return view;
            }

// select and save the snapped interval
            @Override
            public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
                // The snap helper calls this when it settles on a view; the view found at the
                // centre decides which frequency is selected and saved, and requireNonNull throws
                // if none is found.
                View o = findSnapView(layoutManager);
                Objects.requireNonNull(o);
                int cos = layoutManager.getPosition(o);
                mIntervalAdapter.isSelected(cos);
                // saveReminderFrequency skips the save when the id equals
                // reminderParams.FrequencyID, so settling again on the same item sends nothing.
                saveReminderFrequency(mIntervalAdapter.mIntervalList.get(cos).FrequencyID);
                return super.calculateDistanceToFinalSnap(layoutManager, targetView);
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mIntervalPicker.setLayoutManager(layoutManager);
        mIntervalPicker.setAdapter(mIntervalAdapter);
        // attachToRecyclerView throws if an OnFlingListener is already set, and this method runs
        // again on each resume, so the previous helper's listener is cleared first.
        mIntervalPicker.setOnFlingListener(null);
        SHelper.attachToRecyclerView(mIntervalPicker);
        mIntervalAdapter.mClick = v -> selectInterval(v);

        // Marks the stored frequency before the rows bind and jumps to it without animation; if no
        // id matches, nothing is selected.
        for(int i = 0; i < list.size(); ++i) {
            if (list.get(i).FrequencyID == reminderParams.FrequencyID) {
                list.get(i).isSelect = true;
                layoutManager.scrollToPosition(i);
                break;
            }
        }
    }

//click on interval
    private void selectInterval(View v1) {
        // The id is the adapter position set in onBindViewHolder.
        int idd = v1.getId();
        // The smooth scroll can end in a snap that selects and saves the same id, which the
        // equality check in saveReminderFrequency then ignores.
        mIntervalPicker.smoothScrollToPosition(idd);
        mIntervalAdapter.isSelected(idd);
        saveReminderFrequency(mIntervalAdapter.mIntervalList.get(idd).FrequencyID);
    }

// save frequency
    private void saveReminderFrequency(int frequencyID) {
//only a changed frequency is saved
        if(reminderParams.FrequencyID != frequencyID) {
//saving changes
            reminderParams.FrequencyID = frequencyID;
            // FrequencyID is updated before the request, so a repeat call with the same id is
            // skipped even while the save is still in flight.
            vm.saveReminderFrequency(FunUUID, frequencyID,   res-> updateFrequencyDisplay((FunReminder)res));
        }
    }

//update frequency
    private void updateFrequencyDisplay(FunReminder reminder) {
//notiff time char
        setNotifTimeChar(reminder.NotiffTimingChar);
//refresh notiff
        openNotiff();
    }

//build hours
    private void timePicker(ArrayList<ReminderList> timeList) {
        // An empty hour list leaves any buttons already on the clock in place.
        if(timeList.size() == 0) return;
        // Posted to the view's queue, so the buttons are built after the current layout pass.
        mView.post(() -> buildTimeButtons(timeList));
    }

    private void buildTimeButtons(ArrayList<ReminderList> time) {
        // Walks backwards so removals don't shift the indices still to visit; children that are
        // not Buttons stay.
        for (int c = mTimePicker.getChildCount() - 1; c >= 0; c--) {
            if (mTimePicker.getChildAt(c) instanceof Button) mTimePicker.removeViewAt(c);
        }
//time picker size
        int size = (int) (Config.pWidth * 0.7);
        int timeBtnSize = size / 8;
        double radius = size / 2.4;
        mTimePicker.getLayoutParams().height = (int) (Config.pWidth * 0.7);
        mTimePicker.getLayoutParams().width = size;
//first available hour
        int i = Integer.parseInt(time.get(0).nameShort);
//angle step per hour and start angle
        double start_point = 2 * Math.PI / 12;
        double angle = -2.1;
//time btn
        Button mBtn = null;
        int timeBtnItem = 0;
        for (int x = 0; x < 24; x++) {
            angle += start_point;
            int xCord;
            int yCord;

//inner circle (12-23)
            if (x > 11) {
                // Coordinates are left and top margins from the corner, offset by radius; for
                // radius 291.7, hour 0 lands near (290, 0) and hour 12 near (290, 97), on the
                // inner ring of radius/1.5.
                xCord = (int) (radius + radius / 1.5 * Math.cos(angle));
                yCord = (int) (radius + radius / 1.5 * Math.sin(angle));
            }
//outer circle (0-11)
            else {
                xCord = (int) (radius + radius * Math.cos(angle));
                yCord = (int) (radius + radius * Math.sin(angle));
            }
//created time
            mBtn = new Button(mContext);
            String timeName;

            // Hour 0 is labelled 00 and the others use their plain number.
            if (x == 12) {
                timeName = "12";
            } else if (x == 0) {
                timeName = "00";
            } else {
                timeName = Integer.toString(x);
            }
            mBtn.setText(timeName);
            mBtn.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            mBtn.setBackgroundResource(R.drawable.button_grey);
            mBtn.getBackground().mutate(); // its own tint, not the one all hours share
            mBtn.setPadding(0, 0, 0, 0); // the hour's digits fit the small button
            mBtn.setTypeface(null, Typeface.BOLD);
//available hours
            if (x < i || timeBtnItem > time.size() - 1) {
//miss
                mBtn.setId(-1);
                mBtn.setTextColor(Config.GREY);
            } else {
//work click time btn(if saved active or no)
                mBtn.setId(timeBtnItem);

                // HourChar holds " id," tokens in the same form onTimeToggle builds, so an hour
                // whose token appears starts active and green.
                if (reminderParams.HourChar != null && reminderParams.HourChar.contains(" " + time.get(timeBtnItem).id.toString() + ",")) {
                    time.get(timeBtnItem).active = true;
                    mBtn.getBackground().setColorFilter(Config.GREEN, PorterDuff.Mode.MULTIPLY);
//text
                    mBtn.setTextColor(Config.WHITE);
                }
                timeBtnItem++;
            }
//set btn
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBtn.getLayoutParams();
            // A newly made Button has no layout params yet, so a square of timeBtnSize is created
            // for it.
            if (params == null) params = new RelativeLayout.LayoutParams(timeBtnSize, timeBtnSize);
            params.leftMargin = xCord;
            params.topMargin = yCord;
            mTimePicker.addView(mBtn, params);
//click time btn
            Button finalMBtn1 = mBtn;
            mBtn.setOnClickListener(v -> onTimeToggle(time, finalMBtn1, v));
        }
    }

    /**
     * Entry point for CartClickListener: a tap on an hour button of the time picker.
     */
    public static void onTimeButtonClicked(SettingBottomFragment fragment, ArrayList<ReminderList> time, Button finalMBtn1, View v) {
        fragment.onTimeToggle(time, finalMBtn1, v);
    }

    private void onTimeToggle(ArrayList<ReminderList> time, Button finalMBtn1, View v) {

        // The id is an index into time, and greyed hours carry -1.
        int jj = v.getId();
//unavailable hour
        if (v.getId() == -1) return;
//time change btn state
        time.get(jj).active = !time.get(jj).active;
//active: highlight
        if (time.get(jj).active) {
            // The background was mutated when the button was built, so this tint stays on this
            // button alone.
            v.getBackground().setColorFilter(Config.GREEN, PorterDuff.Mode.MULTIPLY);
            finalMBtn1.setTextColor(Config.WHITE);
        }
//inactive: reset
        else {
            finalMBtn1.getBackground().clearColorFilter();
            finalMBtn1.setTextColor(Color.parseColor("#000000"));
        }
//collect active hour ids
        String json = "";
        // Every call sends the full set of active hours, for example " 3, 7," when the entries
        // with ids 3 and 7 are active.
        for (int i = 0; i < time.size(); i++) {
            if (time.get(i).active) {
                json += " " + (time.get(i).id) + ",";
            }
        }
//save hours
        vm.saveReminderHours(FunUUID, json,  res-> refreshTimingAndNotiff((FunReminder)res));
    }

// resize (one time in begin)
    private static void setSheetPeekToMeasuredHeight(View view) {
        // Casts the parent's params to CoordinatorLayout params, so the fragment's view needs to
        // sit directly inside the sheet's CoordinatorLayout child.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();

        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // A peek height equal to the measured height makes the collapsed state show the whole
        // sheet.
        behavior.setPeekHeight(view.getMeasuredHeight());
    }

}
