/*
 * Shows the signed-in user's profile and lets the user edit it: avatar name, photo, language,
 * birth date, gender and phone, plus linked Google and Facebook logins and account deletion.
 * getPersonalMe loads the profile through PersonalViewModel, and setPersonalData copies it into
 * the views and into the static personalData. Click and edit handlers write into personalData and
 * send it back with savePersonalMe or saveAvatar, and both callbacks reload the profile again. A
 * phone change goes through a 300 ms debounce, a server country lookup that enables the check
 * button, a request that triggers an SMS, and a second request carrying the 4-digit code read by
 * the SMS retriever. A one-second countdown gates the resend button, and several timers and
 * handlers post their view changes back to the main looper.
 */
package com.ixravo.ixravo.fragments.Personal;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.PostListActivity;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.activity.SignInActivity;
import com.ixravo.ixravo.bottom_intent.UploadPhotoFragment;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.data.AppController;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.fragments.ConfirmOptions;
import com.ixravo.ixravo.intefaces.Live.IChatList;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.model.Fun.FunModel;
import com.ixravo.ixravo.model.Personal.PersonModel;
import com.ixravo.ixravo.model.Product.FacebookUserResponse;
import com.ixravo.ixravo.model.Users.Language;
import com.ixravo.ixravo.model.Users.User;
import com.ixravo.ixravo.model.Users.UserCountry;
import com.ixravo.ixravo.services.BaseApiService;
import com.ixravo.ixravo.services.DeviceIP;
import com.ixravo.ixravo.services.DownloadImageTask;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.services.RealmService;
import com.ixravo.ixravo.services.SMSBroadcastReceiver;
import com.ixravo.ixravo.services.UploadPhoto;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class PersonalMeFragment extends Fragment {
    /**
     * Format for the birth date label; 15 July 1990 is shown as "15. 07. 1990".
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("dd. MM. yyyy");
    /**
     * Month-first pattern of the Facebook birthday field, so "07/15/1990" parses as 15 July 1990.
     */
    static SimpleDateFormat dateFormatFacebook = new SimpleDateFormat("MM/dd/yyyy");
    /**
     * The profile shared by every handler and by the static helpers below. setPersonalData and
     * applyFacebookData replace it, and the edit handlers change fields in place before sending it
     * to the server.
     */
    public static PersonModel personalData;
    public Context mContext;
    /**
     * View model used to load and save the profile, list languages, verify the phone number and
     * delete the account.
     */
    final PersonalViewModel vm = new PersonalViewModel();
    public FragmentManager mFragmentManager;
    /**
     * Used here only to look up the country of a phone number in requestCountryForPhone.
     */
    private final SignInViewModel vmSignIn = new SignInViewModel();
    private TextView name;
    private EditText editName;
    private TextView mLanguage;
    private TextInputEditText mPhone;
    private EditText mPhoneEdit;
    private ImageView editPhone;
    private Button mRepeat;
    private TextView birthday;
    private ImageView male;
    private ImageView female;
    private ImageView avatarPhoto;
    private DatePicker mCalendar;
    private InputMethodManager imm;
    private Button mCheckPhone;
    private Spinner mLangList;
    /**
     * Maximum length of the phone input. udateFlag replaces it with the first number in the
     * country's PhoneCodeLength list.
     */
    private int phoneMaxLength = 12;
    private ProgressDialog mDialog;
    private BottomSheetDialog mBottomSheetDialog;
    private SwipeRefreshLayout swipeLayout;
    private SignInButton signInButton;
    /**
     * True once a loaded profile has a Google key. It decides whether a tap on the Google button
     * signs in or signs out.
     */
    private Boolean gIsAuth = false;
    private LoginButton loginButton;
    private final UploadPhoto mUploadPhoto = new UploadPhoto();
    private TextView mSignOut;
    private LinearLayout phoneSmsItem;
    /**
     * Server date form. It parses BirthDate for display and writes the Facebook birthday back,
     * e.g. "1990-07-15".
     */
    static DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private ImageSetter mImageSetter;
    private TextView mSmsSendText;
    private Button mTimer;
    private CircleImageView mPhoneCountry;
    private TextInputEditText mSmsCode;
    private UploadPhotoFragment mUploadPhotoFragment;
    /**
     * smsTimer and timerTask run the resend countdown. A non-null timerTask means a countdown is
     * running, so startTimer will not start a second one.
     */
    private Timer smsTimer;
    private TimerTask timerTask;
    /**
     * Seconds left before a resend is allowed. It counts down from 60, and clearTimer sets it back
     * to 60.
     */
    private int second = 60;
    /**
     * Debounce timer for phone edits; changePhone cancels and replaces it on every change.
     */
    private Timer pTimer = new Timer();
    /**
     * Both watchers are kept so that phoneCheck can remove the previous ones before adding new
     * ones. phoneCheck runs on every profile reload, and without the removal the watchers would
     * stack.
     */
    private TextWatcher mPhoneWatcher;
    private TextWatcher mSmsCodeWatcher;

    /**
     * mHandler and mRunnable debounce saving the avatar name. saveAvatarName drops the pending run
     * and posts a fresh one, so quick typing ends in a single save.
     */
    Handler mHandler = new Handler();
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            savePersonalMe(PersonalMeFragment.personalData);
        }
    };

    /**
     * Takes the code from the received text: split on ": " into at most 4 parts, then the first 4
     * characters of the second part. For "Your code: 4821 ..." that gives "4821". Setting the
     * field fires the code watcher, which enables the check button. Text without ": " or with
     * fewer than 4 characters after it throws, and the exception is printed and ignored.
     */
    private void handleSmsMessage(Task<Void> smsTask, String phoneNumber) {
        try {
            String str = phoneNumber.split(": ", 4)[1].substring(0, 4);
            smsTask.addOnFailureListener(e -> logSmsCodeFailure("startSMSListening code", e));
            mSmsCode.setText(str);
            // The code is sent one second after it appears in the field. It goes through
            // sendPhoneValidate as the final 4-character verification.
            new Handler().postDelayed(() -> {
                sendEnteredSmsCode();
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared whether parsing worked or not, so later messages are ignored until
        // startSMSListening registers a handler again.
        SMSBroadcastReceiver.messageEvent = null;
    }

    /**
     * Failure listener of the SMS retriever task once a code has arrived; it only logs.
     */
    public static void logSmsCodeFailure(String tag, Exception e) {
        // Only the tag and a fixed text are logged; the exception's own message is not written.
        Log.e(tag, "failure listening");
    }

    /**
     * Sends whatever the code field holds. Only a 4-character code is treated as the final
     * verification in sendPhoneValidate.
     */
    private void sendEnteredSmsCode() {
        sendPhoneValidate(mSmsCode.getText().toString());
    }

    /**
     * Wires the birthday sheet, the gender icons, the language picker, the avatar upload and,
     * through setEventListeners, name editing. It must run after onCreateView has found the views.
     * It ends by storing the fragment manager that the avatar click needs later.
     */
    private void setEventsListeners() {
        birthday.setOnClickListener(view -> {
            // The dialog is recreated after Save or Cancel, because both set it to null. If it was
            // closed by a touch outside, the old dialog object is reused.
            if (mBottomSheetDialog == null) {
                mBottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.CoffeeDialog);
            }
            View sheetView = getActivity().getLayoutInflater().inflate(R.layout.calendar, null);
            Localisation.setString(sheetView.findViewById(R.id.cancel_bh_btn), "Cancel");
            mBottomSheetDialog.setContentView(sheetView);
            mBottomSheetDialog.show();
            mBottomSheetDialog.setCancelable(false);
            mBottomSheetDialog.setCanceledOnTouchOutside(true);

            // mCalendar must be set before setCalendar runs. Otherwise setCalendar parses the date
            // and returns without touching the picker.
            mCalendar = sheetView.findViewById(R.id.date_calendar);
            if (personalData != null) {
                setCalendar(personalData.BirthDate);
            }
            // The buttons are wired in a global layout listener that is never removed. Each layout
            // pass sets the same click behaviour again.
            sheetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    sheetView.findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends personalData, whose BirthDate the picker's date-change
                            // listener from setCalendar has already updated. If the date was never
                            // changed, the stored value is sent unchanged.
                            savePersonalMe(personalData);
                            mBottomSheetDialog.dismiss();
                            mBottomSheetDialog = null;
                        }
                    });
                    sheetView.findViewById(R.id.cancel_bh_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBottomSheetDialog.dismiss();
                            mBottomSheetDialog = null;
                        }
                    });
                }
            });
        });

        // Gender codes are 1 for male and 2 for female, the same mapping used by setPersonalData
        // and applyFacebookData.
        male.setOnClickListener(view -> {
            male.setImageResource(R.drawable.male);
            female.setImageResource(R.drawable.female_grey);
            personalData.GenderID = 1;
            savePersonalMe(personalData);
        });
        female.setOnClickListener(view -> {
            female.setImageResource(R.drawable.female);
            male.setImageResource(R.drawable.male_grey);
            personalData.GenderID = 2;
            savePersonalMe(personalData);

        });

        setEventListeners();
        // The language list arrives asynchronously from getLanguage, so the picker is filled
        // inside the callback after the sheet is already shown.
        mLanguage.setOnClickListener(view -> {
            BottomSheetDialog mBottomSheetStringIntent = new BottomSheetDialog(getActivity(), R.style.CoffeeDialog);
            View mStringIntentItem = getActivity().getLayoutInflater().inflate(R.layout.carusel_string_intent, null);
            Localisation.setString(mStringIntentItem.findViewById(R.id.new_btn), "New");
            Localisation.setString(mStringIntentItem.findViewById(R.id.cancel_btn), "Cancel");
            mBottomSheetStringIntent.setContentView(mStringIntentItem);
            try {
                mBottomSheetStringIntent.show();
            } catch (Exception e) {

            }
            vm.getLanguage(list -> {

                NumberPicker number_picker = (NumberPicker) mStringIntentItem.findViewById(R.id.string_list);
                // mSaveBtn is looked up from cancel_btn and only dismisses the sheet. mOkBtn is
                // looked up from save_btn and applies the choice.
                Button mSaveBtn = (Button) mStringIntentItem.findViewById(R.id.cancel_btn);
                Button mOkBtn = (Button) mStringIntentItem.findViewById(R.id.save_btn);
                Localisation.setString(mOkBtn, "Ok");

                number_picker.setMinValue(0);
                number_picker.setWrapSelectorWheel(true);
                // Builds the native language names and finds the position of the current
                // LanguageID. If no entry matches, index stays 0 and the first language is
                // preselected.
                String[] pickerVals = new String[list.length];
                int i = 0;
                int index = 0;
                for (Language item : list) {
                    pickerVals[i] = item.LanguageNameNative;
                    if (personalData.LanguageID == item.LanguageID) {
                        index = i;
                    }
                    i++;
                }
                try {
                    // Displayed values are set before the maximum, because NumberPicker rejects a
                    // value range wider than the displayed array. With an empty list,
                    // setMaxValue(-1) throws and the exception is printed.
                    number_picker.setDisplayedValues(pickerVals);
                    number_picker.setMaxValue(list.length - 1);
                    number_picker.setValue(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mSaveBtn.setOnClickListener(vv -> {
                    mBottomSheetStringIntent.dismiss();
                });

                mOkBtn.setOnClickListener(v -> {
                    // Changing the language clears the local database through RealmService and
                    // resets the translation counter to 0. saveAndRestart then restarts the app
                    // only after the server save has answered.
                    personalData.LanguageID = list[number_picker.getValue()].LanguageID;
                    new RealmService().clearDB(true, func -> {
                        AppController.setTranslateQ(0);
                        saveAndRestart();
                    });
                });
            });
        });
        // A single UploadPhotoFragment is reused. Its event delivers the new photo UUID, which is
        // stored in Config and in personalData before saveAvatar sends the profile. The isVisible
        // check keeps a second tap from showing it twice.
        avatarPhoto.setOnClickListener(v -> {
            if (mUploadPhotoFragment == null) {
                mUploadPhotoFragment = new UploadPhotoFragment();
            }
            mUploadPhotoFragment.mContext = mContext;
            mUploadPhotoFragment.event = val -> {
                Config.personalPhotoUUID = val;
                personalData.PhotoUUID = val;
                saveAvatar(personalData);
            };
            if (!mUploadPhotoFragment.isVisible()) {
                mUploadPhotoFragment.show(mFragmentManager, mUploadPhotoFragment.getTag());
            }
        });
        // The host activity must be a ScreenActivity; this cast fails for any other host.
        mFragmentManager = ((ScreenActivity) mContext).getSupportFragmentManager();
    }

    /**
     * Shows the SMS row only while the typed number differs from the stored Phone. When the
     * profile has no Phone, it returns and no country lookup happens. The 300 ms timer restarts on
     * each change, so typing "+4" then "+42" within 300 ms looks up only "+42".
     */
    private void changePhone(CharSequence charSequence) {
        String finalPhone = charSequence.toString();
        if (finalPhone == null || personalData.Phone == null) {
            return;
        }
        phoneSmsItem.setVisibility(personalData.Phone.equals(finalPhone) ? View.GONE : View.VISIBLE);

        if (pTimer != null) {
            pTimer.cancel();
            pTimer = null;
        }
        pTimer = new Timer();
        pTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so getFlag has to post the lookup back
                // to the main looper.
                getFlag(finalPhone);
            }
        }, 300);
    }

    /**
     * Disables the check button first. Only numbers of at least 2 characters are sent to the
     * country lookup, so shorter ones leave the button disabled. Each optional device detail
     * (Wi-Fi IP, app version, SDK level, device name) is filled in its own try block, so a failure
     * leaves just that field unset.
     */
    private void requestCountryForPhone(String phoneNumber) {
        if (phoneNumber == null) {
            return;
        }
        mCheckPhone.setEnabled(false);
        if (phoneNumber.length() >= 2) {
            User user_response = new User();
            user_response.Phone = phoneNumber;
            user_response.HashKey = "APP_HASH_KEY";
            user_response.DeviceID = Config.getDeviceID();
            try {
                WifiManager wm = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wm != null && wm.getConnectionInfo() != null) {
                    // formatIpAddress turns the int IPv4 address from WifiManager into dotted
                    // text.
                    String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
                    user_response.DeviceLocalIP = ip;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                String version = pInfo != null ? pInfo.versionName : null;
                user_response.VersionApp = version;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("Screen activity pInfo", e.toString());
            }
            try {
                user_response.VersionSDK = Build.VERSION.SDK_INT;
                String deviceName = ScreenActivity.getDeviceName();
                user_response.DeviceName = deviceName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            vmSignIn.getCountryByPhonenumber(user_response, userCountry -> {
                udateFlag(phoneNumber, userCountry);
            });

        }

    }

    /**
     * Decides whether the check button is enabled. A missing country or one without PhotoUUID
     * disables it. A country without PhoneCodeLength enables it. Otherwise the local digit count
     * is phone length minus code length plus 1. For a 13-character number and a 4-character
     * PhoneCode that gives "10", and the button is enabled only if the number is longer than 8 and
     * PhoneCodeLength contains "10".
     */
    private void udateFlag(String mPhoneNumber, UserCountry userCountry) {
        if (userCountry == null || userCountry.PhotoUUID == null) {
            mCheckPhone.setEnabled(false);
            mCheckPhone.setClickable(false);
        }
        if (userCountry != null) {

            if (userCountry.PhoneCodeLength == null) {
                mCheckPhone.setEnabled(true);
                mCheckPhone.setClickable(true);
            } else {
                String digitlen = String.valueOf(mPhoneNumber.length() - userCountry.PhoneCode.length() + 1);
                if (userCountry.PhoneCodeLength != null
                        && mPhoneNumber.length() > 8
                        && userCountry.PhoneCodeLength.contains(digitlen)) {
                    mCheckPhone.setEnabled(true);
                    mCheckPhone.setClickable(true);
                } else {
                    mCheckPhone.setEnabled(false);
                    mCheckPhone.setClickable(false);
                }
                if (userCountry.PhoneCodeLength != null) {
                    try {
                        // The input limit comes from the first list entry, so "12,13" gives 12. A
                        // non-numeric entry throws, the exception is printed and the previous
                        // filter stays. The new filter replaces every filter already on mPhone.
                        String[] arr = userCountry.PhoneCodeLength.split(",");
                        phoneMaxLength = Integer.parseInt(arr[0]);
                        InputFilter phoneFilter = new InputFilter.LengthFilter(phoneMaxLength);
                        mPhone.setFilters(new InputFilter[]{phoneFilter});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Called both from the debounce timer thread and from the main thread, so it always posts to
     * the main looper, because requestCountryForPhone changes views.
     */
    private void getFlag(String mPhoneNumber) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            requestCountryForPhone(mPhoneNumber);
        });
    }

    /**
     * Pull-to-refresh reloads the profile. The listener is attached only if no refresh is already
     * in progress.
     */
    private void updateUI() {
        if (!swipeLayout.isRefreshing()) {
            swipeLayout.setOnRefreshListener(() -> {
                getPersonalMe();
            });
        }
    }

    /**
     * Runs on every setPersonalData. It hides the code field and timer, looks up the country of
     * the stored number and replaces both watchers.
     */
    private void phoneCheck(PersonModel data) {
        mSmsCode.setVisibility(View.GONE);
        mTimer.setVisibility(View.GONE);
        getFlag(data.Phone);
        mPhone.removeTextChangedListener(mPhoneWatcher);
        mSmsCode.removeTextChangedListener(mSmsCodeWatcher);
        mPhone.addTextChangedListener(mPhoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changes where the replaced and inserted lengths are equal are skipped. Loading
                // "456" over "123" is one such change, and so is overwriting one digit with
                // another, so neither calls changePhone.
                if (before == count) {
                    return;
                }
                PersonalMeFragment.this.changePhone(s);
            }

            @Override
            public void afterTextChanged(Editable edt) {

            }
        });
        mSmsCode.addTextChangedListener(mSmsCodeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check button is enabled only when the code has exactly 4 characters.
                mCheckPhone.setEnabled(s.length() == 4);
            }

            @Override
            public void afterTextChanged(Editable edt) {
            }
        });
        mCheckPhone.setOnClickListener(view -> {
            sendPhoneValidate(mSmsCode.getText().toString());
        });
        // Resending shows the countdown, hides the resend button and sends the phone without a
        // pin, which asks the server for a new SMS.
        mRepeat.setOnClickListener(view -> {
            mTimer.setVisibility(View.VISIBLE);
            mRepeat.setVisibility(View.GONE);
            startTimerToResend();
            sendPhoneValidate(null);
        });
    }


    /**
     * Replaces each backslash-escaped quote in the raw Graph response with a plain quote before
     * Gson parsing, so {\"name\":\"A\"} becomes {"name":"A"}. It then reloads the profile from the
     * server and merges the Facebook data into that fresh copy.
     */
    private void setDataFromFacebook(String result, String accessToken) {
        FacebookUserResponse facebookUserResponse = new Gson().fromJson(result
                .replaceAll("\\\\\"", "\""), FacebookUserResponse.class);
        vm.getUserMe(true, (v) -> applyFacebookData(this, result, accessToken, facebookUserResponse, v));
    }

    /**
     * The fresh profile from setDataFromFacebook, merged with the Facebook response and saved.
     */
    static void applyFacebookData(PersonalMeFragment fragment, String result, String accessToken, FacebookUserResponse facebookUserResponse, PersonModel v) {
        // The shared profile is replaced first, so the merge below works on the server's current
        // values.
        personalData = v;
        personalData.FBData = result;
        personalData.FBKey = accessToken;
        // "male" maps to 1, and any other non-null gender maps to 2.
        if (facebookUserResponse.gender != null) {
            personalData.GenderID = Objects.equals(facebookUserResponse.gender, "male") ? 1 : 2;
        }
        // Facebook values fill only empty fields. Name is filled only when both Name and
        // AvatarName are empty, so names already on the server are kept.
        if (personalData.Name == null && personalData.AvatarName == null) {
            personalData.Name = facebookUserResponse.name == null ? null : facebookUserResponse.name;
        }
        if (personalData.AvatarName == null) {
            personalData.AvatarName = facebookUserResponse.short_name == null ? null : facebookUserResponse.short_name;
        }
        if (personalData.SurName == null) {
            personalData.SurName = facebookUserResponse.last_name == null ? null : facebookUserResponse.last_name;
        }
        // "07/15/1990" becomes "1990-07-15". If parsing fails, date keeps its initial value,
        // today's date, and that is what is written.
        if (facebookUserResponse.birthday != null) {
            Date date = new Date();
            try {
                date = dateFormatFacebook.parse(facebookUserResponse.birthday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            personalData.BirthDate = format.format(date);

        }
        // The picture is uploaded only if the profile has no photo yet. saveAvatar and
        // savePersonalMe then each send the profile, and each callback reloads it.
        fragment.getFacebookProfilePicture(facebookUserResponse.picture.data.url);
        fragment.saveAvatar(personalData);
        fragment.savePersonalMe(personalData);
    }

    /**
     * Sends the whole profile through saveUserAvatar. The server's response is not shown; the
     * profile is reloaded instead.
     */
    final void saveAvatar(PersonModel data) {
        vm.saveUserAvatar(data, (response) -> {
            getPersonalMeAfterAvatar(response);
        });
    }

    /**
     * The data argument is ignored, and a full reload follows.
     */
    private void getPersonalMeAfterAvatar(PersonModel data) {
        getPersonalMe();
    }

    /**
     * The saved profile returned by the server is shown at once, and a fresh load follows.
     */
    private void savePersonalMe(PersonModel data) {
        vm.saveUserDetails(data, (response) -> {
            setPersonalDataAndReload(response);
        });
    }

    private void setPersonalDataAndReload(PersonModel data) {
        setPersonalData(data);
        getPersonalMe();
    }

    /**
     * A failure to set the name, for example with no profile loaded, is swallowed. The save is
     * still posted 200 ms later.
     */
    public void saveAvatarName(String avatarName) {
        try {
            personalData.AvatarName = avatarName;
            mHandler.removeCallbacks(mRunnable);
        } catch (Exception e) {
        }
        mHandler.postDelayed(mRunnable, 200);
    }

    /**
     * The restart waits for the save callback, so the new LanguageID reaches the server before the
     * app restarts.
     */
    private void saveAndRestart() {
        vm.saveUserDetails(personalData, (data) -> {
            restartApp();
        });
    }

    /**
     * Needs a ScreenActivity host; with any other host the cast exception is printed and nothing
     * restarts.
     */
    private void restartApp() {
        try {
            ((ScreenActivity) mContext).restartApp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null input leaves the views as they are. phoneCheck runs before personalData is replaced and
     * reads only data. The later mPhone.setText fires the new watcher, and changePhone compares
     * against the already updated Phone, so the SMS row is hidden for the loaded number. Labels
     * are overwritten only by non-null values, so old text stays otherwise.
     */
    public void setPersonalData(PersonModel data) {
        if (data == null) {
            return;
        }
        phoneCheck(data);
        personalData = data;
        if (data.LanguageNameNative != null) {
            mLanguage.setText(data.LanguageNameNative);
        }
        if (personalData.AvatarName != null) {
            name.setText(personalData.AvatarName);
        }
        Date date = new Date();
        try {
            // DateFormat.parse reads from the start and ignores trailing text, so
            // "1990-07-15T00:00:00" parses as 15 July 1990 and is shown as "15. 07. 1990".
            // Unparseable or missing text leaves today's date.
            if (data.BirthDate != null) date = format.parse(data.BirthDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // With no BirthDate, or one that does not parse, today's date is shown.
        String birthData = dateFormat.format(date);

        if (birthData != null) {
            birthday.setText(birthData);
        }
        String phone = data.Phone;
        if (phone != null) {
            mPhone.setText(phone);
        }
        // A GenderID other than 1 or 2 leaves both icons as they were.
        if (data.GenderID == 1) {
            male.setImageResource(R.drawable.male);
            female.setImageResource(R.drawable.female_grey);
        } else if (data.GenderID == 2) {
            female.setImageResource(R.drawable.female);
            male.setImageResource(R.drawable.male_grey);
        }
    }

    /**
     * Expects text like "1990-07-15T00:00:00": year 1990, month 7 and day 15 go to the picker as
     * month 6, because DatePicker months start at 0. Text without two dashes or with non-numeric
     * parts throws here, before the null check on mCalendar.
     */
    public void setCalendar(String birthData) {
        if (birthData == null) return;
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String slist[] = birthData.split("T");
        slist = slist[0].split("-");
        year = Integer.parseInt(slist[0]);
        month = Integer.parseInt(slist[1]);
        day = Integer.parseInt(slist[2]);
        if (mCalendar == null) return;
        mCalendar.updateDate(year, month - 1, day);
        // Picking 5 March 2000 gives month 2, shown as "03" after the increment, and day "05", so
        // BirthDate becomes "2000-03-05T00:00:00". The change stays local until Save is pressed.
        mCalendar.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // monthString starts as month + 1. The following increment makes month the same
                // value, and the zero padding checks that value.
                String monthString = (month + 1) + "";

                month++;
                if (month < 10) {
                    monthString = "0" + month;
                }
                String dayStr = dayOfMonth + "";
                if (dayOfMonth < 10) {
                    dayStr = "0" + dayOfMonth;
                }
                String bdayServ = year + "-" + monthString + "-" + dayStr + "T00:00:00";
                personalData.BirthDate = bdayServ;
            }
        });
        // The picker allows dates from 108 years ago up to 18 years ago, counted from today.
        // Because the date is set before the limits, DatePicker moves a stored birth date outside
        // that range to the nearest limit.
        Calendar date = Calendar.getInstance();
        int c_year = date.get(Calendar.YEAR);
        date.set(Calendar.YEAR, c_year - 18);
        long c_max = date.getTimeInMillis();
        mCalendar.setMaxDate(c_max);

        date.set(Calendar.YEAR, date.get(Calendar.YEAR) - 90);
        long c_min = date.getTimeInMillis();
        mCalendar.setMinDate(c_min);
    }

    /**
     * Swaps the edit fields back to their labels and hides the keyboard.
     */
    private void hideEditFio() {
        editName.setVisibility(View.GONE);
        mPhoneEdit.setVisibility(View.GONE);
        name.setVisibility(View.VISIBLE);
        mPhone.setVisibility(View.VISIBLE);
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(name.getWindowToken(), 0);
    }

    /**
     * A tap on the name opens the editor filled with AvatarName, puts the cursor at the end and
     * forces the keyboard open.
     */
    private void setEventListeners() {
        name.setOnClickListener(view -> {
            name.setVisibility(View.GONE);
            editName.setVisibility(View.VISIBLE);

            if (personalData.AvatarName != null) {
                editName.setText(personalData.AvatarName);
            }
            if (personalData.AvatarName != null) {
                editName.setSelection(editName.getText().length());
            }
            editName.requestFocus();
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        });
        // If there is no editName view, the Enter/Done save is not installed.
        if (editName == null) {
            return;
        }

        editName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Enter or Done saves. The listener returns false so the editor's default handling
                // still runs.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                    saveFIO();
                }
                return false;
            }
        });
    }


    private void saveFIO() {
        // Each value is taken from its edit field only while that field is visible; otherwise the
        // stored value is kept. The whole profile is then sent through saveAvatar.
        personalData.AvatarName = editName.getVisibility() == View.VISIBLE && editName.getText() != null ? editName.getText() + "" : personalData.AvatarName;
        personalData.Phone = mPhoneEdit.getVisibility() == View.VISIBLE && mPhoneEdit.getText() != null ? mPhoneEdit.getText() + "" : personalData.Phone;
        saveAvatar(personalData);
        hideEditFio();
    }

    /**
     * Refreshes the host's navigation before loading, so the host must be a ScreenActivity.
     */
    public void getPersonalMe() {
        ((ScreenActivity) mContext).setUpNavigation();
        vm.getUserMe(true, personal -> applyLoadedPersonalMe(this, personal));
    }

    /**
     * Shows a loaded profile: the data, the avatar and the Google button label.
     */
    static void applyLoadedPersonalMe(PersonalMeFragment fragment, PersonModel personal) {
        // A null load leaves the view unchanged.
        if (personal == null) {
            return;
        }
        fragment.setPersonalData(personal);
        // The avatar image is set from the photo UUID in the loaded profile.
        fragment.mImageSetter.setImage(fragment.avatarPhoto, personal.PhotoUUID);
        if (fragment.swipeLayout.isRefreshing()) {
            fragment.swipeLayout.setRefreshing(false);
        }
        // A stored Google key switches the first text child of the Google button to the localised
        // "Sign Out" and sets gIsAuth. Without a key, the label becomes "Sign in".
        if (personal.GKey != null && fragment.signInButton != null) {
            fragment.gIsAuth = true;
            for (int i = 0; i < fragment.signInButton.getChildCount(); i++) {
                View v = fragment.signInButton.getChildAt(i);
                if (v instanceof TextView) {
                    TextView tv = ((TextView) v);
                    tv.setText(Localisation.strings.get("Sign Out"));
                    break;
                }
            }
        } else {
            for (int i = 0; i < fragment.signInButton.getChildCount(); i++) {
                View v = fragment.signInButton.getChildAt(i);
                if (v instanceof TextView) {
                    TextView tv = ((TextView) v);
                    tv.setText(Localisation.strings.get("Sign in"));
                    break;
                }
            }
        }
    }

    /**
     * Finds and localises the views, then sets up the photo permission launcher, Facebook login,
     * Google sign-in and the delete-data sheet. It finishes by loading the profile and wiring
     * listeners, and setEventsListeners stores the fragment manager the avatar upload needs.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_me_fragment, container, false);
        view.findViewById(R.id.cart).setBackgroundResource(R.drawable.cart_background_oval);
        mContext = getContext();
        mImageSetter = new ImageSetter(mContext);
        avatarPhoto = view.findViewById(R.id.img_personal);
        name = view.findViewById(R.id.user_avatar_name);
        mLanguage = view.findViewById(R.id.language);
        editName = view.findViewById(R.id.edit_name);
        mPhone = view.findViewById(R.id.tel);
        mRepeat = view.findViewById(R.id.resend);
        mPhoneEdit = view.findViewById(R.id.tel_edit);
        birthday = view.findViewById(R.id.birthday);
        phoneSmsItem = view.findViewById(R.id.phoneSmsItem);
        mTimer = view.findViewById(R.id.timer);
        mSmsSendText = view.findViewById(R.id.phone_sms_text);
        mPhoneCountry = view.findViewById(R.id.phone_country);
        mSmsCode = view.findViewById(R.id.sms_code);
        male = view.findViewById(R.id.radioMale);
        mSignOut = view.findViewById(R.id.sign_opt_text);
        female = view.findViewById(R.id.radioFemale);
        mLangList = view.findViewById(R.id.lang_list);
        swipeLayout = view.findViewById(R.id.swipe_container);
        mCheckPhone = view.findViewById(R.id.check_phone);
        signInButton = view.findViewById(R.id.sign_in_button);
        editName.setHint(Localisation.strings.get("Avatar name"));
        Localisation.setString(name, "Avatar name");
        Localisation.setString(mLanguage, "Language");
        // The privacy text is built from two localised strings joined by a newline.
        String privacyData = Localisation.strings.get("All collected data are stored on *.ixravo.com servers.") + "\n" + Localisation.strings.get("By pressing button 'Delete data' you consent to all data will be deleted at Ixravo servers. Personal related data will be deleted in 5 working days as non personal data (like app telemetry, etc) will be stored for additional 90 days.");
        ((TextView) view.findViewById(R.id.personal_pp)).setText(privacyData
        );
        // Shows the cached photo UUID from Config right away, before the profile load returns.
        mImageSetter.setImage(avatarPhoto, Config.personalPhotoUUID);

        editPhone = view.findViewById(R.id.editPhone);
        // Each tap on the edit icon toggles whether the phone field can be edited. Focus is
        // requested only when editing is turned on.
        editPhone.setOnClickListener(v -> {
            mPhone.setEnabled(!mPhone.isEnabled());
            if (mPhone.isEnabled()) {
                mPhone.requestFocus(mPhone.getText().length());
            }
        });

        // Every edit of the name schedules a debounced save through saveAvatarName.
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                PersonalMeFragment.this.saveAvatarName(text);
            }
        });
        // A tap on the background closes the phone and language editors, saves a name that is
        // being edited and hides the keyboard.
        view.findViewById(R.id.liner_layuot).setOnClickListener(v -> {
            mPhone.setVisibility(View.VISIBLE);
            mPhoneEdit.setVisibility(View.GONE);
            mLanguage.setVisibility(View.VISIBLE);
            mLangList.setVisibility(View.GONE);
            if (editName.getVisibility() == View.VISIBLE) {
                saveFIO();
            }
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        });

        mDialog = new ProgressDialog(mContext);
        mDialog.setMessage("Please wait...");
        mUploadPhoto.mContext = mContext;
        // The permission launcher is registered here, before the fragment starts, and handed to
        // UploadPhoto. When the permission is granted, UploadPhoto's picker is shown.
        mUploadPhoto.mPermissionResult =
                registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                        new ActivityResultCallback<Boolean>() {
                            @Override
                            public void onActivityResult(Boolean isGranted) {
                                if (isGranted) {
                                    // Permission is granted. Continue the action or workflow in your
                                    // app.
                                    mUploadPhoto.showIntent();
                                } else {
                                    // Explain to the user that the feature is unavailable because the
                                    // features requires a permission that the user has denied. At the
                                    // same time, respect the user's decision. Don't link to system
                                    // settings in an effort to convince the user to change their
                                    // decision.
                                    Toast.makeText(mContext, "Permissions not granted by the user.",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

        //FACEBOOK
        loginButton = (LoginButton) view.findViewById(R.id.login_button);

        // The Facebook button icon is tinted blue. The same tint is applied again after a token
        // change and after a Graph response.
        Drawable drawable = getResources().getDrawable(R.drawable.com_facebook_button_icon);
        drawable.setColorFilter(getResources().getColor(R.color.com_facebook_blue),
                PorterDuff.Mode.SRC_IN);
        loginButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        loginButton.setPermissions("public_profile");
        signInButton.setSize(SignInButton.SIZE_STANDARD);

        // When the previous token's text contains the marker checked below, the Facebook key and
        // data are cleared and the profile is saved.
        AccessTokenTracker accessTokenTracker = new AccessTokenTracker() {
            @Override
            public void onCurrentAccessTokenChanged(
                    AccessToken oldAccessToken,
                    AccessToken currentAccessToken) {
                System.out.println("accessToken " + oldAccessToken);
                if (oldAccessToken != null && oldAccessToken.toString().contains("ACCESS_TOKEN_REMOVED")) {
                    // User logged out of Facebook.
                    personalData.FBKey = null;
                    personalData.FBData = null;
                    savePersonalMe(personalData);
                }
                try {
                    Drawable drawable = getResources().getDrawable(R.drawable.com_facebook_button_icon);
                    drawable.setColorFilter(getResources().getColor(R.color.com_facebook_blue),
                            PorterDuff.Mode.SRC_IN);
                    loginButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        //GOOGLE
        ///// Configure Google Sign In //////
        for (int i = 0; i < signInButton.getChildCount(); i++) {
            View v = signInButton.getChildAt(i);

            if (v instanceof TextView) {

                TextView tv = ((TextView) v);
                tv.setGravity(Gravity.CENTER);
                tv.setTypeface(null, Typeface.NORMAL);
                tv.setTextColor(Color.parseColor("#8ec63f"));
                tv.setText(mContext.getResources().getString(R.string.common_signin_button_text_long));
                tv.setBackgroundResource(R.drawable.button_sign_in);
                tv.setSingleLine(true);
                tv.setPadding(15, 15, 15, 15);
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_google_signin_btn_icon_light, 0, 0, 0);
                tv.setCompoundDrawablePadding(-70);
                break;
            }
        }

        // Google sign-in asks for the email. Its result returns through onActivityResult with
        // request code 303.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        Context context = getContext();
        final GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gIsAuth picks the action. Sign-in launches the Google intent; sign-out clears
                // GKey and GData, saves, and lets the next tap sign in again.
                if (!gIsAuth) {
                    Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                    startActivityForResult(signInIntent, 303);
                } else {

                    mGoogleSignInClient.signOut();

                    personalData.GKey = null;
                    personalData.GData = null;
                    savePersonalMe(personalData);
                    gIsAuth = false;
                }
            }
        });
        // This cast needs the host to be a PostListActivity, whose callbackManager receives the
        // login result.
        loginButton.registerCallback(((PostListActivity) mContext).callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                getDataFromFacebook();
            }

            @Override
            public void onCancel() {
                System.out.println("onCancel ");
            }

            @Override
            public void onError(FacebookException exception) {
                System.out.println("FacebookException " + exception.toString());
            }
        });


        // The LoginManager gets the same callback, so a login started either through the button or
        // through LoginManager fetches the Graph data.
        LoginManager.Companion.getInstance().registerCallback(((PostListActivity) mContext).callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                getDataFromFacebook();
            }

            @Override
            public void onCancel() {
                System.out.println("onCancel ");
            }

            @Override
            public void onError(FacebookException exception) {
                System.out.println("FacebookException " + exception.toString());
            }
        });


        // Runs when the confirm sheet reports back. Its result is ignored; the account is deleted
        // on the server and onAccountDeleted follows.
        IChatList updateEvent = (result) -> {
            vm.deleteUser(model -> onAccountDeleted(this, model));
        };
        // Describes the current user for the confirm sheet, taking name and photo from Config.
        ChatResponse item = new ChatResponse();
        item.isNotChat = true;
        item.AvatarName = Config.personalAvatarName;
        item.PhotoUUID = Config.personalPhotoUUID;

        // The label is underlined across its whole length.
        SpannableString content = new SpannableString(Localisation.strings.get("Delete data"));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        mSignOut.setText(content);
        Localisation.setString(mSignOut, "Delete data");
        mSignOut.setOnClickListener(v -> {
            BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mContext, R.style.CoffeeDialog);
            View view1 = ((ScreenActivity) mContext).getLayoutInflater().inflate(R.layout.chat_list_delete, null);
            ConfirmOptions mConfirmOption = new ConfirmOptions(view1,
                    item,
                    null, null, mContext, mBottomSheetDialog, updateEvent, null);
            mBottomSheetDialog.setContentView(view1);
            mBottomSheetDialog.show();
        });

        // The load is started before the listeners are wired; setEventsListeners also stores
        // mFragmentManager.
        getPersonalMe();
        setEventsListeners();
        updateUI();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the Google sign-in request code 303 is handled here.
        if(requestCode ==303){
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            handleSignInResult(task);
        }
    }

    /**
     * getResult throws ApiException when sign-in failed. Only the status code is logged, and the
     * profile is left as it was.
     */
    private void handleSignInResult(Task<GoogleSignInAccount>
                                            completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            Map<String, String> jSONMap = new HashMap<>();
            String displayName = account.getDisplayName();
            String familyName = account.getFamilyName();
            String givenName = account.getGivenName();
            String id = account.getId();
            String idToken = account.getIdToken();
            String serverAuthCode = account.getServerAuthCode();

            jSONMap.put("DisplayName", displayName);
            jSONMap.put("FamilyName", familyName);
            jSONMap.put("GivenName", givenName);
            jSONMap.put("Id", String.valueOf(id));
            jSONMap.put("IdToken", idToken);
            jSONMap.put("ServerAuthCode", serverAuthCode);
            // The Google photo goes through the same download as the Facebook picture and is
            // uploaded only if the profile has no photo yet. A missing photo URL becomes the text
            // "null", which fails as a URL, and the error is printed.
            getFacebookProfilePicture(String.valueOf(account.getPhotoUrl()));
            JSONObject json = new JSONObject(jSONMap);
            // The Google account id becomes GKey, and the JSON of the account fields becomes
            // GData.
            personalData.GKey = id;
            personalData.GData = json.toString();
            savePersonalMe(personalData);
        } catch (ApiException e) {
            Log.w("TAG", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    /**
     * Removes the stored account from the AccountManager, then opens the sign-in screen. The model
     * argument is ignored.
     */
    public static void onAccountDeleted(PersonalMeFragment fragment, FunModel model) {
        BaseApiService.accountManager.removeAccount(BaseApiService.account, null, null);
        fragment.startActivity(new Intent(fragment.mContext, SignInActivity.class));
    }

    /**
     * The uploaded profile picture is kept as a file, and its new UUID goes to both Config and
     * personalData before the avatar save.
     */
    static void saveDownloadedAvatar(PersonalMeFragment fragment, Bitmap downloaded, String obj) {
        // The bitmap is kept under the new UUID before Config and the profile point to it.
        DownloadImageTask.saveFile(downloaded, obj);
        Config.personalPhotoUUID = obj;
        personalData.PhotoUUID = obj;
        fragment.saveAvatar(personalData);
    }

    /**
     * Downloads the image on an AsyncTask background thread, closing the stream and disconnecting
     * in every case. An IOException leaves bmp null. Nothing is uploaded when the download failed
     * or the profile already has a photo, so an existing photo is never replaced.
     */
    public void getFacebookProfilePicture(final String url) {
        new AsyncTask<String, String, String>() {

            @Override
            public String doInBackground(String... strings) {
                Bitmap bmp = null;
                try {
                    URLConnection conn = new URL(strings[0]).openConnection();
                    try (InputStream in = conn.getInputStream()) {
                        bmp = BitmapFactory.decodeStream(in);
                    } finally {
                        if (conn instanceof HttpURLConnection) {
                            ((HttpURLConnection) conn).disconnect();
                        }
                    }
                } catch (IOException e) {
                    System.out.println(e);
                }

                if (bmp != null && personalData.PhotoUUID == null) {
                    Bitmap downloaded = bmp;
                    // The upload callback hands the new UUID to saveDownloadedAvatar, which stores
                    // it and saves the avatar.
                    new UploadPhoto().uploadBitmap(null, downloaded, (obj) -> saveDownloadedAvatar(PersonalMeFragment.this, downloaded, obj), 1000, AppController.getAppContext());
                }
                return null;
            }
        }.execute(url);
    }

    /**
     * Runs only with a current, unexpired Facebook token. The Graph request asks for the listed
     * profile fields.
     */
    public void getDataFromFacebook() {

        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        if (isLoggedIn) {
            GraphRequest.GraphJSONObjectCallback callback = (object, response) -> {
                // The raw response is kept in FBData, then merged into a freshly loaded profile by
                // setDataFromFacebook together with the current token.
                personalData.FBData = String.valueOf(response.getRawResponse());
                AccessToken currentToken = AccessToken.getCurrentAccessToken();
                setDataFromFacebook(response.getRawResponse(), currentToken.getToken());
                Drawable drawable = getResources().getDrawable(R.drawable.com_facebook_button_icon);
                drawable.setColorFilter(getResources().getColor(R.color.com_facebook_blue),
                        PorterDuff.Mode.SRC_IN);
                loginButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            };
            GraphRequest request = GraphRequest.newMeRequest(accessToken, callback);
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,link,name,last_name,middle_name,name_format,short_name,birthday,email,gender,languages,picture.type(large)");
            request.setParameters(parameters);
            request.executeAsync();
        }
    }

    @Override
    public void onResume() {
        System.out.println("onResume");
        super.onResume();
    }

    private void startTimerToResend() {
        mTimer.setVisibility(View.VISIBLE);
        startTimer();
    }

    /**
     * With a null code, this asks the server to send an SMS. A 4-character code counts as the
     * final verification, and on success it hides the SMS row, the code field and the timer. Any
     * other success shows the code field, locks the phone field, starts the SMS retriever and the
     * resend countdown. On an error, the server message is shown in red.
     */
    private void sendPhoneValidate(String code) {
        User user = new User();
        user.DeviceID = Config.getDeviceID();
        user.DeviceIP = DeviceIP.getIPAddress(true);
        user.HashKey = "APP_HASH_KEY";
        user.Phone = mPhone.getText().toString();
        user.Pin = code;
        vm.sendNumber(user, (user1) -> {
            if (code != null && code.length() == 4) {
                mSmsCode.setVisibility(View.GONE);
                phoneSmsItem.setVisibility(View.GONE);
                mTimer.setVisibility(View.GONE);
                return;
            }
            mCheckPhone.setEnabled(false);
            Localisation.setString(mSmsSendText, "Write text from SMS");
            mSmsSendText.setTextColor(Color.BLACK);

            mPhone.setEnabled(false);
            mSmsCode.setVisibility(View.VISIBLE);
            startSMSListening();
            startTimerToResend();
        }, (error) -> {
            mSmsSendText.setText(error);
            mSmsSendText.setTextColor(Color.RED);
        });
    }

    /**
     * Starts the SMS retriever and stores a static handler that SMSBroadcastReceiver invokes.
     * handleSmsMessage and onDestroyView clear it again.
     */
    public void startSMSListening() {
        Task<Void> task = SmsRetriever.getClient(mContext).startSmsRetriever();
        task.addOnSuccessListener(o -> Log.e("startSMSListening", "listening sms"));
        task.addOnFailureListener(e -> Log.e("startSMSListening", "failure listening sms"));
        SMSBroadcastReceiver.messageEvent = (phoneNumber) -> {
            handleSmsMessage(task, phoneNumber);
        };
    }

    /**
     * Shows 60 at once, then the timer thread lowers the count every second: 59 after one second,
     * down to 1 after 59 seconds. On the next tick, while second is still 1, it stops and shows
     * the resend button. All view changes are posted to the main looper.
     */
    public void startTimer() {
        if (timerTask == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                public void run() {
                    try {
                        mRepeat.setVisibility(View.GONE);
                        mTimer.setVisibility(View.VISIBLE);
                        mTimer.setText(String.valueOf(second));
                    } catch (Exception e) {
                    }
                }
            });
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (second == 1) {
                        clearTimer();
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            public void run() {
                                mRepeat.setVisibility(View.VISIBLE);
                                mTimer.setVisibility(View.GONE);
                            }
                        });
                        return;
                    }
                    second = second - 1;
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        public void run() {
                            if (mTimer != null) {
                                mTimer.setText(String.valueOf(second));
                            }
                        }
                    });
                }
            };
            smsTimer = new Timer();
            smsTimer.schedule(timerTask, 1000, 1000);
        }
    }

    /**
     * Resets the countdown so the next startTimer starts again from 60.
     */
    private void clearTimer() {
        if (smsTimer == null) return;
        smsTimer.cancel();
        smsTimer = null;
        timerTask = null;
        second = 60;
    }

    @Override
    public void onDestroyView() {
        // Stops the phone debounce and detaches the SMS handler, so neither reaches the views
        // after they are destroyed.
        if (pTimer != null) {
            pTimer.cancel();
            pTimer = null;
        }
        SMSBroadcastReceiver.messageEvent = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        try {
            // Saves the name or phone being edited when the fragment pauses. A failure is printed,
            // and the pause still completes.
            saveFIO();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

}
