/*
 * Drives the phone-number step of sign-in. As the user types, a debounced lookup runs 300 ms after
 * the last edit: it asks the view model for the country that matches the number, shows its flag,
 * enables the check button only when the length fits that country's allowed lengths, and caps
 * further input. Pressing the button sends the number with device details. On success it stores
 * the user id, closes the progress dialog and moves the SignInActivity to the PIN step; on error
 * it shows a message and re-enables the button. The host context is cast to SignInActivity
 * throughout.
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
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.activity.SignInActivity;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.model.Users.User;
import com.ixravo.ixravo.model.Users.UserCountry;
import com.ixravo.ixravo.model.Users.UserResponse;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import java.net.InetAddress;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class PhoneFragment extends Fragment {

    /**
     * Set in onCreateView from the activity's data or, failing that, its source, and sent with
     * every lookup and check request.
     */
    public String URL;
    public EditText editNumber;
    private Context mContext;
    private TextView mErrorMsg;
    private CircleImageView mCountryImage;
    private Button mBtn;
    private final SignInViewModel vm = new SignInViewModel();
    /**
     * Cap on typed characters, replaced by the first entry of the country's PhoneCodeLength list.
     */
    private int phoneMaxLength = 12;
    private final ImageSetter mImageSetter = new ImageSetter();
    /**
     * Holds at most one pending flag lookup: each edit cancels the old timer and schedules a new
     * one.
     */
    private Timer timer = new Timer();

    /**
     * Hides any earlier error, builds the same device-detail User as lookupCountry and submits it;
     * the reply goes to onPhoneChecked, or to onPhoneError on failure.
     */
    private void checkPhoneNumber() {
        mErrorMsg.setVisibility(View.GONE);

        User user = new User();
        user.Phone = editNumber.getText().toString();
        user.HashKey = "YOUR_APP_HASH_KEY";
        user.DeviceID = Config.getDeviceID();
        user.URL = URL;
        String ipLocal;
        try {
            WifiManager wm = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if(wm != null && wm.getConnectionInfo() != null) {
                ipLocal = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
                user.DeviceLocalIP = ipLocal;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            user.VersionApp = pInfo != null ? pInfo.versionName : null;

        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Screen activity pInfo", e.toString());
        }

        try {
            user.VersionSDK = Build.VERSION.SDK_INT;
            user.DeviceName = ScreenActivity.getDeviceName();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        vm.sendNumber(user, r -> onPhoneChecked(this, r), s -> onPhoneError(this, s));
    }

    /**
     * Static forwarders like this one are what the lambdas below call to reach the private
     * handlers.
     */
    public static void onFlagLookup(PhoneFragment f, String r) {
        f.lookupCountry(r);
    }

    public static void onButtonClick(PhoneFragment f, View v) {
        f.onCheckClicked(v);
    }

    public static void onPhoneChecked(PhoneFragment f, UserResponse r) {
        f.handlePhoneResponse(r);
    }

    public static void onPhoneError(PhoneFragment f, String s) {
        f.showPhoneError(s);
    }

    public static void onCountryFlag(PhoneFragment f, String p, UserCountry r) {
        f.showCountryFlag(p, r);
    }

    private void getCountryNumber() {
        editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Stripping "+" and calling setText re-enters this method with the cleaned text, which
            // schedules its own lookup; the outer call then cancels that timer and schedules one
            // more, so only the latest lookup survives.
            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                if (phone.contains("+")) {
                    phone = phone.replace("+", "");
                    editNumber.setText(phone);
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                timer = new Timer();
                String finalPhone = phone;
                // The task runs on the Timer's background thread, so getFlag posts back to the
                // main thread before any view is touched. Typing three digits quickly gives one
                // lookup, 300 ms after the last keystroke.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        getFlag(finalPhone);
                    }
                }, 300);
            }
        });
    }

    /**
     * Hops to the main looper, since lookupCountry changes views and is reached from the Timer
     * thread.
     */
    private void getFlag(String phone) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> onFlagLookup(this, phone));
    }

    /**
     * Passes the returned UserUUID to Config.setUser before leaving, then copies the typed number
     * onto the response so the PIN step has it.
     */
    private void handlePhoneResponse(UserResponse u) {
        Config.setUser(null, u.UserUUID);
        if (((SignInActivity) mContext).mDialog != null && ((SignInActivity) mContext).mDialog.isShowing()) {
            ((SignInActivity) mContext).mDialog.dismiss();
            ((SignInActivity) mContext).mDialog = null;
        }
        u.Phone = editNumber.getText().toString();
        ((SignInActivity) mContext).toPinFragment(u);
    }

    private void showPhoneError(String s) {
        ((SignInActivity) mContext).mDialog.hide();
        setError(s);
        mBtn.setEnabled(true);
    }

    /**
     * The local length is the phone length minus the country code length plus one. For example, an
     * 11-character number with a 3-character PhoneCode gives "9", and the button is enabled when
     * the number is longer than 8 characters and PhoneCodeLength contains "9".
     */
    private void showCountryFlag(String phone, UserCountry r) {
        if (r != null && r.PhotoUUID != null) {
            mImageSetter.setImage(mCountryImage, r.PhotoUUID);
        } else {
            // Without a flag photo the number is treated as unrecognised and the button is turned
            // off.
            mCountryImage.setImageResource(R.drawable.ixravo_info);
            mBtn.setEnabled(false);
            mBtn.setClickable(false);
        }
        if (r != null) {
            // A country with no PhoneCodeLength accepts any length, and this branch re-enables the
            // button even when the flag photo was missing.
            if (r.PhoneCodeLength == null) {
                mBtn.setEnabled(true);
                mBtn.setClickable(true);
            } else {
                String phoneLn = String.valueOf((phone.length() - r.PhoneCode.length()) + 1);
                if (r.PhoneCodeLength != null && phone.length() > 8 && r.PhoneCodeLength.contains(phoneLn)) {
                    mBtn.setEnabled(true);
                    mBtn.setClickable(true);
                } else {
                    mBtn.setEnabled(false);
                    mBtn.setClickable(false);
                }
                if (r.PhoneCodeLength != null) {
                    try {
                        // Only the first comma-separated entry sets the cap, so "9,10" gives 9; a
                        // non-numeric entry is caught and the previous filter stays.
                        phoneMaxLength = Integer.parseInt(r.PhoneCodeLength.split(",")[0]);
                        InputFilter[] FilterArray = new InputFilter[1];
                        FilterArray[0] = new InputFilter.LengthFilter(phoneMaxLength);
                        editNumber.setFilters(FilterArray);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Null is ignored, and with fewer than two characters no request is sent and only the
     * placeholder flag is shown. The button is disabled first and is turned back on only by
     * showCountryFlag. The request sends the field's current text, while the reply is judged
     * against the phone captured when the lookup was scheduled.
     */
    private void lookupCountry(String phone) {
        if (phone == null)
            return;

        mBtn.setEnabled(false);

        if (phone.length() >= 2) {

            User user = new User();
            user.Phone = editNumber.getText().toString();
            user.HashKey = "YOUR_APP_HASH_KEY";
            user.DeviceID = Config.getDeviceID();
            user.URL = URL;

            String ipLocal = null;
            try {
                WifiManager wm = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if(wm != null && wm.getConnectionInfo() != null) {
                    ipLocal = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
                    user.DeviceLocalIP = ipLocal;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                user.VersionApp = pInfo != null ? pInfo.versionName : null;

            } catch (PackageManager.NameNotFoundException e) {
                Log.e("Screen activity pInfo", e.toString());
            }

            try {
                user.VersionSDK = Build.VERSION.SDK_INT;
                user.DeviceName = ScreenActivity.getDeviceName();
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            vm.getCountryByPhonenumber(user, c -> onCountryFlag(this, phone, c));

        } else {
            mCountryImage.setImageResource(R.drawable.ixravo_info);
        }
    }

    private void onCheckClicked(View v) {
        // Disabled first to block repeat taps while the request runs; showPhoneError turns it back
        // on.
        mBtn.setEnabled(false);
        checkPhoneNumber();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.phone_fragment, container, false);
        // The context comes from the container, which requireNonNull demands; a null container
        // throws here.
        mContext = Objects.requireNonNull(container).getContext();
        editNumber = rootView.findViewById(R.id.phone);
        mErrorMsg = rootView.findViewById(R.id.error_msq);
        mCountryImage = rootView.findViewById(R.id.country);
        mBtn = rootView.findViewById(R.id.check_phone);
        getCountryNumber();

        mBtn.setOnClickListener(v -> onButtonClick(this, v));

        // data takes priority over mSource; either one becomes a string through concatenation.
        if (((SignInActivity) mContext).data != null) {
            URL = ((SignInActivity) mContext).data + "";
        } else if (((SignInActivity) mContext).mSource != null) {
            URL = ((SignInActivity) mContext).mSource + "";
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops a pending lookup from posting to views that no longer exist.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    /**
     * Reruns the flag lookup on the current text, which recomputes whether the button is enabled.
     */
    public void setDisabledBtn() {
        if (editNumber != null) {
            String phone = editNumber.getText().toString();
            getFlag(phone);
        }
    }

    public void setError(String s) {
        // The null check lets the host call this before the view exists.
        if (mErrorMsg != null) {
            mErrorMsg.setVisibility(View.VISIBLE);
            mErrorMsg.setText(s);
        }
    }

    public void setText(String s) {
        if (editNumber != null) {
            editNumber.setText(s);

        }
    }

}
