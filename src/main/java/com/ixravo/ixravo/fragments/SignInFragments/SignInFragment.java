/*
 * Shows the first sign-in screen, where both consent checkboxes must be ticked before the phone,
 * Google or Facebook route goes ahead. The phone route moves the activity's pager to page 1, and
 * the Google button calls the activity's signIn. The fb callback is registered on the activity's
 * callbackManager and forwards a successful login to getDataFromFacebook. The Google button's
 * inner text view is restyled, and tapping the sign_in view more than ten times turns on the
 * activity's debugMode and requests extra Facebook permissions. Every route casts the context to
 * SignInActivity, so the fragment works only inside that activity.
 */
package com.ixravo.ixravo.fragments.SignInFragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.SignInActivity;

import java.util.Objects;

public class SignInFragment extends Fragment {
    public CheckBox mCheckBox1;
    public CheckBox mCheckBox2;
    private Context mContext;
    private TextView mPrivacyLink;
    /**
     * Never reset, so every tap from the 11th onward shows the toast again and reapplies debug
     * mode.
     */
    private int clickCount = 0;

    /**
     * A successful login is dropped unless both checkboxes are ticked at the moment it returns.
     * Cancel and error are only printed.
     */
    public final FacebookCallback<LoginResult> fb = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            if(mCheckBox1.isChecked() && mCheckBox2.isChecked())
                ((SignInActivity)SignInFragment.this.mContext).getDataFromFacebook();
        }

        @Override
        public void onCancel() {
            System.out.println("onCancel ");
        }

        @Override
        public void onError(FacebookException error) {
            System.out.println("FacebookException " +error.toString());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_in_fragment, container, false);

        mContext = Objects.requireNonNull(container).getContext();

        mCheckBox1 = view.findViewById(R.id.pp1);
        mCheckBox2 = view.findViewById(R.id.pp2);
        mPrivacyLink = view.findViewById(R.id.pp_link);
        // The link text is the pp string resource inside an HTML anchor, with a leading space.
        String text = "<a href='https://app.example/privacy_policy/'> " + mContext.getResources().getString(R.string.pp) + "</a>";
        mPrivacyLink.setClickable(true);
        mPrivacyLink.setText(Html.fromHtml(text));

        // Opens the same address through an ACTION_VIEW intent, so a tap works regardless of how
        // the anchor itself is handled.
        mPrivacyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy_policy/"));
                startActivity(browserIntent);
            }
        });

        Linkify.addLinks(mPrivacyLink, Linkify.WEB_URLS);

        View phone = view.findViewById(R.id.phone_button);
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves to the phone page and tells the phone fragment to disable its button.
                if(mCheckBox1.isChecked() && mCheckBox2.isChecked()) {
                    ((SignInActivity) mContext).pageList.setCurrentItem(1);
                    ((SignInActivity) mContext).signInAdapter.mPhoneFragmnent.setDisabledBtn();
                }
            }
        });

        SignInButton sign = view.findViewById(R.id.sign_in_button);
        sign.setSize(SignInButton.SIZE_STANDARD);
        sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCheckBox1.isChecked() && mCheckBox2.isChecked())
                ((SignInActivity)mContext).signIn();
            }
        });

        LoginButton login = view.findViewById(R.id.login_button);
        // Permissions are chosen from debugMode at creation; the hidden tap counter can widen them
        // later.
        if(((SignInActivity)mContext).debugMode)
            login.setPermissions("email", "public_profile", "user_birthday", "user_gender");
        else
            login.setPermissions("email", "public_profile");

        login.registerCallback(((SignInActivity)mContext).callbackManager, fb);

        // Only the first TextView child is restyled and the loop then breaks. It gets centered
        // white text on a custom background, with the icon on the left and a negative padding of
        // -70 that pulls the text toward the icon.
        for (int i = 0; i < sign.getChildCount(); i++) {
            View v = sign.getChildAt(i);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setGravity(Gravity.CENTER);
                tv.setTypeface(null, Typeface.NORMAL);
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                tv.setText(mContext.getResources().getString(R.string.common_signin_button_text_long));
                tv.setBackgroundResource(R.drawable.button_sign_in);
                tv.setSingleLine(true);
                tv.setPadding(15, 15, 15, 15);
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_google_signin_btn_icon_light, 0, 0, 0);
                tv.setCompoundDrawablePadding(-70);
                break;
            }
        }

        view.findViewById(R.id.sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                // Greater than 10 means the change first happens on the 11th tap.
                if(clickCount > 10) {
                    Toast.makeText(mContext, "Debug mode enabled", Toast.LENGTH_SHORT).show();
                    ((SignInActivity)SignInFragment.this.mContext).debugMode = true;

                    login.setPermissions("email", "public_profile", "user_birthday", "user_gender");
                }
            }
        });

        return view;
    }
}
