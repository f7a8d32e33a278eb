/*
 * Collects a four-digit SMS code, hands it to the hosting SignInActivity for sign-in, and runs a
 * 60-second countdown that gates when a new code may be requested. initParams is called with the
 * phone data after navigation: it shows the number, starts the countdown and hides the activity's
 * dialog. The countdown runs on a java.util.Timer thread that decrements the shared second field
 * and posts each display change to the main looper. When the count ends, the resend button
 * appears; its handler builds a User with device details and calls the view model, whose errors
 * are shown in the error label.
 */
package com.ixravo.ixravo.fragments.SignInFragments;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.activity.SignInActivity;
import com.ixravo.ixravo.data.BaseInterface;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.model.Users.FirstLogIn;
import com.ixravo.ixravo.model.Users.User;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class PinFragmnent extends Fragment {
    private TextView mPhoneSend;
    private TextView mPin;
    private Button sendBtn;
    private TextView mError;
    private Button mResend;
    private TextView mTimer;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left in the countdown; 60 also means idle, because clearTimer resets it to that
     * value. It is decremented on the Timer thread and read by the runnables posted to the main
     * thread.
     */
    private int second = 60;
    private Context mContext;
    /**
     * Replaced as a whole by initParams; the resend handler reads its Phone.
     */
    private FirstLogIn userParams = new FirstLogIn();

    private SignInViewModel vm;

    /**
     * Resetting second to 60 re-enables the resend handler's check. With no timer the method
     * returns early, so second keeps whatever value it had.
     */
    private void clearTimer(){
        if (timer == null)
            return;

        timer.cancel();
        timer = null;
        timerTask = null;
        second = 60;
    }

    /**
     * The pin is written onto the activity's shared userParams, which signIn then uses alongside
     * the UUIDs stored after a resend. Any exception, for example a host that is not a
     * SignInActivity, is swallowed, so nothing visible happens in that case.
     */
    public void checkPin() {
        mError.setVisibility(View.GONE);
        String pin = mPin.getText().toString();
        try {
            ((SignInActivity) mContext).mDialog.show();
            ((SignInActivity) mContext).userParams.Pin = pin;
            ((SignInActivity) mContext).signIn(null);
        }catch (Exception ignored) {
        }
    }

    /**
     * The view fields are null-checked because they exist only after onCreateView. startTimer does
     * nothing while a task exists, so a repeated call keeps the running count and does not restart
     * it.
     */
    public void initParams(FirstLogIn params){
        try {
            userParams = params;
        }catch (Exception e){
            e.printStackTrace();
        }

        if(userParams != null && userParams.Phone != null && mPhoneSend != null)
            mPhoneSend.setText(userParams.Phone);
        if(mTimer != null)
            mTimer.setText(String.valueOf(second));

        startTimer();

        if(mError != null)
            mError.setVisibility(View.GONE);

        try {
            ((SignInActivity) mContext).mDialog.hide();
        }catch (Exception ignored){
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pin_fragment, container, false);

        // Throws if the fragment is inflated without a parent container.
        mContext = Objects.requireNonNull(container).getContext();

        mPhoneSend = view.findViewById(R.id.send_phone);
        mPin = view.findViewById(R.id.pin_code);
        sendBtn = view.findViewById(R.id.button);
        Button back = view.findViewById(R.id.back);
        mError = view.findViewById(R.id.error_msg);
        mResend = view.findViewById(R.id.resend);
        mTimer = view.findViewById(R.id.timer);

        Localisation.setString(view.findViewById(R.id.Confirm), "Confirm");
        Localisation.setString(view.findViewById(R.id.please_waite), "Please wait...");
        Localisation.setString(view.findViewById(R.id.Enter_your_code), "Enter SMS code");
        Localisation.setString(view.findViewById(R.id.resend_text), "Repeat sending SMS code");
        Localisation.setString(view.findViewById(R.id.send_text), "We sent SMS code to phone number");
        Localisation.setString(view.findViewById(R.id.rules), "You further agree to comply with the supplemental terms and conditions set forth in this Agreement.");

        // Stays disabled until the text watcher sees exactly four characters.
        sendBtn.setEnabled(false);

        // Returns the pager to page 1 and re-enables the activity's check_phone button so the
        // number can be submitted again.
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((SignInActivity)mContext).pageList.setCurrentItem(1);
                ((SignInActivity) mContext).findViewById(R.id.check_phone).setEnabled(true);
            }
        });

        sendBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                checkPin();
            }
        });

        mResend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // While the countdown is below 60 (for example at 42) a tap does nothing;
                // clearTimer restores 60 once the count reaches 1.
                if(PinFragmnent.this.second != 60)
                    return;

                User user = new User();
                user.Phone = userParams.Phone;
                user.HashKey = "<APP_HASH_KEY>";
                user.DeviceID = Config.getDeviceID();

                // The address comes from WifiManager and is formatted as dotted text; on any
                // failure DeviceLocalIP stays unset.
                try { // get device local ip
                    WifiManager wm = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (wm != null && wm.getConnectionInfo() != null)
                        user.DeviceLocalIP = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try { // get app version
                    PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                    user.VersionApp = pInfo != null ? pInfo.versionName : null;
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("Screen activity pInfo", e.toString());
                }

                try { // get Android version and device name
                    user.VersionSDK = Build.VERSION.SDK_INT;
                    user.DeviceName = ScreenActivity.getDeviceName();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // On success the user and session UUIDs are stored on the activity's userParams,
                // where checkPin's signIn call finds them, and SMS listening restarts; a failure
                // message is shown as a long toast.
                vm.sendNumber(user, param -> {
                    ((SignInActivity) mContext).userParams.UserUUID = param.UserUUIDCur;
                    ((SignInActivity) mContext).userParams.SessionUUID = param.SessionUUID;
                    ((SignInActivity) mContext).startSMSListening();
                }, message -> Toast.makeText( mContext, message, Toast.LENGTH_LONG).show());

                // clearTimer is needed first because startTimer returns without effect while
                // timerTask is non-null; together they restart the count at 60.
                clearTimer();
                startTimer();
            }
        });

        mPin.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public  void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reaching four characters submits at once, whether typed or set through setPin,
                // since setText also fires this watcher. A fifth character disables the button
                // again.
                if (mPin.getText().length() == 4) {
                    sendBtn.setEnabled(true);
                    checkPin();
                } else {
                    sendBtn.setEnabled(false);
                }
            }
        });

        // Anonymous subclass that, when the error carries a response body, shows that body in the
        // error label before the base class handles the error.
        vm = new SignInViewModel() {
            @Override
            public void onError(String method, VolleyError error, BaseInterface onOk, ResponseListener listener) {
                NetworkResponse res = error.networkResponse;
                if(res != null && res.data != null) {
                    // This decodes the response body as UTF-8.
                    VolleyError bodyError = new VolleyError(new String(error.networkResponse.data, StandardCharsets.UTF_8));
                    // getMessage returns the body alone, without the class name.
                    setError(bodyError.getMessage());
                }
                super.onError(method, error, onOk, listener);
            }
        };

        return view;
    }

    @Override
    public void onDestroyView() {

        // Cancelling both the task and the timer stops further ticks from posting updates to views
        // that are being destroyed. second is not reset here.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        super.onDestroyView();
    }

    /**
     * A null param keeps the label's previous text but still makes it visible and hides the
     * dialog.
     */
    public void setError(String param){
        if(mError != null){
            mError.setVisibility(View.VISIBLE);
            try {
                ((SignInActivity) mContext).mDialog.hide();
            }catch (Exception ignored){
            }
            if(param != null)
                mError.setText(param);
        }
    }

    public void setPin(String param){
        if(param != null)
            mPin.setText(param);
    }

    /**
     * The first tick runs one second after scheduling and then every second. Trace: the display
     * shows 60, then 59 … down to 1. The next tick sees 1, calls clearTimer (second becomes 60)
     * and swaps the count for the resend button, about 60 seconds in total.
     */
    public void startTimer() {
        if(timerTask == null) {
            // Posted to the main looper because this method may be called from the Timer thread
            // via the resend flow or before the views exist; exceptions from missing views are
            // ignored.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mResend.setVisibility(View.GONE);
                        mTimer.setVisibility(View.VISIBLE);
                        mTimer.setText(String.valueOf(second));
                    }catch (Exception ignored){}
                }
            });

            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Checking for 1 before decrementing means the display never shows 0.
                    if(second == 1){
                        PinFragmnent.this.clearTimer();

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if(mResend != null)
                                    mResend.setVisibility(View.VISIBLE);
                                if(mTimer != null)
                                    mTimer.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        second--;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if(mTimer != null)
                                    mTimer.setText(String.valueOf(second));
                            }
                        });
                    }
                }
            };

            timer = new Timer();
            timer.schedule(timerTask, 1000, 1000);
        }
    }
}
