/*
 * Shows a country picker during sign-in. When the view is created, it gathers device details into
 * a User, asks the SignInViewModel for countries based on the device's IP, and fills the spinner
 * when the reply arrives, which also enables the save button. Tapping save stores the chosen
 * country's id on the hosting SignInActivity and starts signIn. The header shows Google or
 * Facebook branding, depending on whether the activity holds a Google token. The host context is
 * cast straight to SignInActivity, so it must be one.
 */
package com.ixravo.ixravo.fragments.SignInFragments;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.SignInActivity;
import com.ixravo.ixravo.adapter.SpinnerCountryAdapter;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.model.Country;
import com.ixravo.ixravo.model.Users.User;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;


public class CountryFragment extends Fragment {

    private Context mContext;
    private Spinner mSpinner;
    private Button mButton;
    /**
     * Replaced as a whole by the loaded list; the spinner position indexes into it, so the list
     * and the adapter must stay in step.
     */
    private List<Country> countryList = new ArrayList();
    private final SignInViewModel vm = new SignInViewModel();

    /**
     * Uppercases the first letter at the start and after each whitespace and leaves other
     * characters as they are, so "samsung galaxy" becomes "Samsung Galaxy". Non-letters before a
     * word's first letter keep the flag set, so "1abc" becomes "1Abc". Null or empty input is
     * returned unchanged.
     */
    private static String capitalize(String str) {
        if (TextUtils.isEmpty(str))
            return str;
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                phrase.append(c);
            }
        }
        return phrase.toString();
    }

    public static void onCountriesLoaded(CountryFragment f, List r) {
        f.showCountries(r);
    }

    /**
     * When the model already starts with the manufacturer, the model is used alone so the name is
     * not repeated; otherwise the two are joined with a space. The startsWith check is case
     * sensitive, and in the joined form only the manufacturer part is capitalized.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Runs on the view model reply. It keeps the list so the click handler can map the spinner
     * position back to a Country.
     */
    private void showCountries(List<Country> r) {
        mButton.setEnabled(true);
        countryList = r;
        mSpinner.setAdapter(new SpinnerCountryAdapter(r));
    }

    public void getCountry() {

        User user = new User();
        user.DeviceID = Config.getDeviceID();
        String ipLocal;

        // Each device detail is read in its own try, so a failure leaves only that field unset and
        // the request is still sent.
        try {
            WifiManager wm = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if(wm != null && wm.getConnectionInfo() != null) {
                // formatIpAddress turns the int address from WifiInfo into dotted text.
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
            user.DeviceName = getDeviceName();
            user.FingerPrint = String.valueOf(Build.FINGERPRINT);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Formatted in the device's default time zone with no zone offset in the text.
        user.DeviceTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
        
        // The reply comes back to onCountriesLoaded on this fragment.
        vm.getCountryByIP(user, countries -> onCountriesLoaded(this, countries));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.country_fragment, container, false);
        mContext = getContext();
        mSpinner = rootView.findViewById(R.id.spCountry);
        mButton = rootView.findViewById(R.id.save_country);

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure, such as get(-1) throwing when the spinner has nothing selected,
                // dismisses the dialog again instead of leaving it open.
                try {
                    ((SignInActivity) mContext).mDialog.show();
                    ((SignInActivity) mContext).userParams.CountryID = countryList.get(mSpinner.getSelectedItemPosition()).CountryID;
                    ((SignInActivity) mContext).signIn(null);
                } catch (Exception e) {
                    ((SignInActivity) mContext).mDialog.dismiss();
                    Log.e("CountryFragment save", e.toString());
                }

            }
        });

        TextView loginButtonText = rootView.findViewById(R.id.login_button_text);
        ImageView loginButtonLogo = rootView.findViewById(R.id.login_button_icon);

        // A non-null Google token selects Google branding; anything else shows Facebook.
        if (((SignInActivity) mContext).GToken != null) {
            loginButtonLogo.setImageResource(R.drawable.common_google_signin_btn_icon_dark);
            loginButtonText.setText("Sign in with Google");
        }
        else {
            loginButtonLogo.setImageResource(R.drawable.com_facebook_button_icon);
            loginButtonText.setText("Continue with Facebook");
        }

        // Called from onCreateView after mContext and the views are assigned, because the reply
        // reaches showCountries, which uses them.
        getCountry();

        return rootView;
    }

}
