/*
 * Runs sign-in through a ViewPager whose pages change only from code. Page 0 is the start page, 1
 * is the phone page, 2 is the pin page and 3 is reached after a social sign-in. Google and
 * Facebook results are kept in static fields. The install referrer is kept in mSource, and an SMS
 * code either fills the pin page or starts sign-in. signIn(View) gets a Firebase messaging token,
 * and startInit then builds userParams and sends it through SignInViewModel. Success stores the
 * account, uploads the avatar and opens SplashActivity; failure shows the error on the phone or
 * pin page. Both outcomes log a sign_up analytics event.
 */
package com.ixravo.ixravo.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.CallbackManagerImpl;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.SignInAdapter;
import com.ixravo.ixravo.data.AppController;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.intefaces.ICallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.model.Fun.FunModel;
import com.ixravo.ixravo.model.Personal.PersonModel;
import com.ixravo.ixravo.model.Product.FacebookUserResponse;
import com.ixravo.ixravo.model.Users.FirstLogIn;
import com.ixravo.ixravo.model.Users.SourceRequest;
import com.ixravo.ixravo.model.Users.UserResponse;
import com.ixravo.ixravo.services.BaseApiService;
import com.ixravo.ixravo.services.DownloadImageTask;
import com.ixravo.ixravo.services.RealmService;
import com.ixravo.ixravo.services.SMSBroadcastReceiver;
import com.ixravo.ixravo.services.UploadPhoto;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;


import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class SignInActivity extends AppCompatActivity {
    private GoogleSignInClient mGoogleSignInClient;
    public CallbackManager callbackManager;
    public ViewPager pageList;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Request body built up across the flows. authWithSocial replaces it with a new instance, and
     * toPinFragment and onSmsReceived add session, user and pin values to it.
     */
    public FirstLogIn userParams = new FirstLogIn();
    public SignInAdapter signInAdapter;
    public boolean debugMode = false;
    private GifImageView mGifImageView;
    public Uri data;
    /**
     * Static social sign-in data read by startInit and authWithSocial. The Google result clears
     * FBKey and the Facebook flow clears GData and GToken, so the latest social method is the one
     * sent; FData is not cleared by the Google flow.
     */
    public static String FData, GData, GToken, FBKey;
    private final SignInViewModel vm = new SignInViewModel();
    private final PersonalViewModel personalVm = new PersonalViewModel();


    /**
     * Reads the install referrer once. It is kept in mSource, which startInit uses as the URL
     * fallback and presentation uses as the deep-link fallback.
     */
    private final InstallReferrerStateListener installReferrerStateListener = new InstallReferrerStateListener() {
        @Override
        public void onInstallReferrerSetupFinished(final int responseCode) {
            try {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK && mReferrerClient.isReady()) {
                    ReferrerDetails response = mReferrerClient.getInstallReferrer();
                    response.getInstallReferrer();
                    response.getReferrerClickTimestampSeconds();
                    response.getInstallBeginTimestampSeconds();
                    String mLink = response.getInstallReferrer();
                    if (mLink != null) {
                        mSource = mLink;
                    }
                    System.out.println("mSource " + mSource);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                // The connection is ended once setup has finished, whatever the response code.
                mReferrerClient.endConnection();
            }
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
            // A dropped service connection is reopened with the same listener, so the referrer is
            // still read once setup finishes.
            mReferrerClient.startConnection(installReferrerStateListener);
        }
    };
    public Activity activity;
    private Uri deepLink;
    public ProgressDialog mDialog;
    private InstallReferrerClient mReferrerClient;
    /**
     * Install referrer text; it stays null until the referrer service answers OK with a non-null
     * value.
     */
    public String mSource;
    /**
     * Photo URL from the Google account or the Facebook picture field, downloaded after a
     * successful sign-in.
     */
    public static String AvatarUrl;

    /**
     * The returned listener leads to signIn(), whose result comes back through onActivityResult
     * with request code 4321.
     */
    public View.OnClickListener google() {
        return view -> callGoogleSignIn(this, view);
    }

    private void onGoogleClicked(View view) {
        signIn();
    }

    public void signIn() {
        startActivityForResult(mGoogleSignInClient.getSignInIntent(), 4321);
    }


    /**
     * The referrer connection is started here and answers asynchronously, so mSource may still be
     * null if sign-in finishes first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        RealmService rs = new RealmService();
        deepLink = this.getIntent().getData();
        mReferrerClient = InstallReferrerClient.newBuilder(this).build();
        mReferrerClient.startConnection(installReferrerStateListener);
        data = this.getIntent().getData();
        SourceRequest sourceJson = new SourceRequest();

        pageList = (ViewPager) findViewById(R.id.sign_in_pager);
        mGifImageView = (GifImageView) findViewById(R.id.gif);
        signInAdapter = new SignInAdapter(getSupportFragmentManager());
        pageList.setAdapter(signInAdapter);
        pageList.setCurrentItem(0);
        mDialog = new ProgressDialog(this);
        // the pages are switched in code only, touches are consumed
        pageList.setOnTouchListener((view, motionEvent) -> {
            return true;
        });
        try {
            sourceJson.VersionSDK = Build.VERSION.SDK_INT;
            sourceJson.DeviceName = getDeviceName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mGifImageView.setBackgroundResource(R.drawable.video);
        mDialog.setMessage(Localisation.strings.get("Please wait..."));

        FirebaseMessaging.getInstance().getToken();


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Registers the SMS handler at once, so a code that arrives before the user reaches the
        // pin page can still sign in.
        startSMSListening();
        // Requests an ID token plus email and profile; handleSignInResult stores that ID token as
        // GToken.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .requestProfile()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);


        // Every activity result is forwarded to this manager in onActivityResult.
        callbackManager = new CallbackManagerImpl();
        // The deep link is copied here, and startInit copies it again because authWithSocial
        // replaces userParams.
        if (data != null) {
            userParams.URL = String.valueOf(data);
        }
    }

    /**
     * Enables SMSBroadcastReceiver as a package component when the activity stops. DONT_KILL_APP
     * keeps the process running while the state changes.
     */
    @Override
    public void onStop() {
        ComponentName receiver = new ComponentName(this, SMSBroadcastReceiver.class);
        PackageManager pm = this.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
        super.onStop();
    }

    /**
     * Clearing messageEvent drops the lambda that holds this activity, so a late SMS does not call
     * into a destroyed screen.
     */
    @Override
    public void onDestroy() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mReferrerClient != null) {
            mReferrerClient.endConnection();
        }
        SMSBroadcastReceiver.messageEvent = null;
        super.onDestroy();
    }

    /**
     * Without READ_PHONE_STATE this only asks for it with code 4322, and
     * onRequestPermissionsResult calls back here once it is granted. Only a null or empty number falls back
     * to the phone page. Otherwise the '+' is stripped before authWithSocial.
     */
    public void setPhoneNumber() {
        if (ContextCompat.checkSelfPermission(SignInActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SignInActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE},
                    4322);
        } else {
            // If getLine1Number throws, for example without the needed permission, the number
            // stays null and the phone page is shown. Every '+' is removed, so "+123456" becomes
            // "123456".
            String phoneNumber = null;
            try {
                TelephonyManager tMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                phoneNumber = tMgr.getLine1Number();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(phoneNumber)) {
                this.authWithSocial(phoneNumber.replace("+", ""));
            } else {
                pageList.setCurrentItem(1);
                signInAdapter.mPhoneFragmnent.setDisabledBtn();
            }
        }
    }

    /**
     * For 4322 the permission is checked again instead of reading grantResults. If it is granted,
     * setPhoneNumber now takes its else branch. If it is denied, the phone page opens with a
     * toast. Other request codes reach super only when the first result is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 4322) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                {
                    pageList.setCurrentItem(1);
                    signInAdapter.mPhoneFragmnent.setDisabledBtn();
                    Toast.makeText(getApplicationContext(), Localisation.strings.get("Authorisation problem occurred. Please login in manually by entering your phone number."),
                            Toast.LENGTH_LONG).show();
                }
            } else {
                setPhoneNumber();

            }
        } else {
            try {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            } catch (Error e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The view is not read. Both token outcomes call startInit, and a failed token request sends a
     * null FBToken.
     */
    public void signIn(View view) {
        this.getIntent().getData();

        // ANDROID_ID becomes DeviceID, which onStartInitSuccess later copies into the stored
        // account.
        userParams.DeviceID = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);

        FirebaseApp.initializeApp(this);

        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> callStartInitWithToken(this, token))

                .addOnFailureListener(e -> callStartInitOnError(this, e));

    }

    /**
     * Builds a new FirstLogIn, so an earlier SessionUUID, UserUUID, Pin or URL is dropped, then
     * signs in with the phone number and the static social data.
     */
    private void authWithSocial(String phone) {
        BaseApiService.accountManager.removeAccount(BaseApiService.account, null, null);

        userParams = new FirstLogIn();
        userParams.Phone = phone;
        userParams.GKey = GToken;
        userParams.GData = GData;
        userParams.FBData = FData;
        userParams.FBKey = FBKey;
        mDialog.show();
        this.signIn(null);


    }

    /**
     * Upper-cases the first letter after start or whitespace and leaves other characters as they
     * are. Non-letters do not use up the capital, so "x1 pro" becomes "X1 Pro" and "1abc" becomes
     * "1Abc". Null or empty input is returned unchanged.
     */
    private String capitalize(final String line) {
        if (TextUtils.isEmpty(line)) {
            return line;
        }

        final char[] str = line.toCharArray();

        boolean capitalizeNext = true;
        final StringBuilder phrase = new StringBuilder();
        for (final char c : str) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    /**
     * The prefix check is case-sensitive. With manufacturer "acme", model "acme x" gives "Acme X"
     * and model "Z5" gives "Acme Z5"; the model is only capitalized when it includes the
     * manufacturer.
     */
    public String getDeviceName() {
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Downloads the image on an AsyncTask thread and uploads the bitmap. The returned UUID names
     * the local file and becomes the person's PhotoUUID, and saveAvatar then saves the avatar. If
     * the download or decode fails, nothing is uploaded and cb is never called.
     */
    public void getFacebookProfilePicture(String url, PersonModel personalData, IStringCallbacks cb) {

        AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {
            @Override
            public String doInBackground(String... params) {
                URL url;
                Bitmap image = null;
                try {
                    // A null URL or the text "null" throws MalformedURLException, which is an
                    // IOException, so the image stays null.
                    url = new URL(params[0]);

                    try (InputStream in = url.openConnection().getInputStream()) {
                        image = BitmapFactory.decodeStream(in);
                    }
                } catch (IOException e) {
                    System.out.println(e);
                }
                if (image != null) {
                    Bitmap fiimage = image;
                    new UploadPhoto().uploadBitmap(null, image, (String PersonalPhotoUUID) -> {
                        DownloadImageTask.saveFile(fiimage, PersonalPhotoUUID);

                        Config.personalPhotoUUID = PersonalPhotoUUID;
                        personalData.PhotoUUID = PersonalPhotoUUID;
                        if (FData != null) {
                            try {
                                // Turns escaped quotes into plain ones before parsing, so
                                // {\"name\":\"A\"} becomes {"name":"A"}.
                                String facebookResponseString = FData.replaceAll("\\\\\"", "\"");

                                FacebookUserResponse facebookResponse = new Gson().fromJson(facebookResponseString, FacebookUserResponse.class);
                                personalData.AvatarName = facebookResponse.name;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        saveAvatar(personalData, cb);
                    }, 1000, AppController.getAppContext());

                }

                return null;

            }
        };
        String param = url;
        asyncTask.execute(param);
    }

    /**
     * Any parse failure or missing picture field is caught, and AvatarUrl keeps its previous
     * value.
     */
    private void getAvatarUrlFromFacebook(String data) {
        try {
            String facebookResponseString = data.replaceAll("\\\\\"", "\"");
            FacebookUserResponse userData = new Gson().fromJson(facebookResponseString, FacebookUserResponse.class);
            AvatarUrl = userData.picture.data.url;
            System.out.println("AvatarUrl " + AvatarUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook manager sees every result first; only request code 4321 is treated as
        // Google sign-in.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4321) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled; that is only logged, and
     * the page stays as it is.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            Map<String, String> params2 = new HashMap<>();
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String name = account.getDisplayName();
            String g_token = account.getIdToken();
            params2.put("DisplayName", name);
            params2.put("FamilyName", account.getFamilyName());
            params2.put("GivenName", account.getGivenName());
            params2.put("Id", String.valueOf(account.getId()));
            params2.put("IdToken", g_token);
            params2.put("ServerAuthCode", account.getServerAuthCode());
            // String.valueOf turns a missing photo into the text "null", not a null reference.
            AvatarUrl = String.valueOf(account.getPhotoUrl());
            System.out.println("AvatarUrl " + AvatarUrl);
            JSONObject data = new JSONObject(params2);
            GData = data.toString();

            GToken = g_token;
            FBKey = null;
            this.toCountryFragment();

        } catch (ApiException e) {
            System.out.println("signInResult:failed code=" + e.getStatusCode());

        }
    }

    /**
     * Stores the token key and moves to page 3 before the profile request returns, so FData and
     * AvatarUrl are filled later by onFacebookDataLoaded. For an expired token the key is still
     * stored, but no profile request is made.
     */
    public void getDataFromFacebook() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLogedInFb = accessToken != null && !accessToken.isExpired();
        FBKey = accessToken.getToken();
        GData = null;
        GToken = null;
        this.toCountryFragment();

        if (isLogedInFb) {
            GraphRequest request = GraphRequest.newMeRequest(accessToken,
                    (me, response) -> callGetDataFromFacebook(this, me, response));
            Bundle parameters = new Bundle();
            // picture.type(large) is the field getAvatarUrlFromFacebook reads as picture.data.url.
            parameters.putString("fields", "id,link,name,last_name,middle_name,name_format,short_name,birthday,email,gender,picture.type(large)");
            request.setParameters(parameters);
            request.executeAsync();

        }
    }

    private void onFacebookDataLoaded(JSONObject me, GraphResponse response) {
        // The raw response text is sent as FBData and parsed again for the avatar name after the
        // photo upload.
        FData = response.getRawResponse();
        System.out.println("response " + FData);
        getAvatarUrlFromFacebook(FData);
    }

    /**
     * The static call* methods let lambdas reach the private handlers of the given instance.
     */
    public static void callStartInitWithToken(SignInActivity that, String String) {
        that.onSocialSignInSuccess(String);
    }

    private void onSocialSignInSuccess(String token) {
        this.startInit(token);
    }

    public static void callStartInitOnError(SignInActivity that, Exception e) {
        that.onSocialSignInFailure(e);
    }

    private void onSocialSignInFailure(Exception e) {
        this.startInit(null);
    }

    public static void logSmsListening(Object result) {
        onSmsListening(result);
    }

    /**
     * Only logs; the retriever result is not read.
     */
    private static void onSmsListening(Object result) {
        Log.e("startSMSListening", "listening sms");
    }

    /**
     * Sets the static messageEvent hook, so the next SMS that SMSBroadcastReceiver passes on
     * reaches this instance. onSmsReceived clears the hook, so it is set again after a pin error
     * and in toPinFragment.
     */
    public void startSMSListening() {

        SmsRetrieverClient smsRetrieverClient = SmsRetriever.getClient(this);
        smsRetrieverClient.startSmsRetriever()
                .addOnSuccessListener(result -> logSmsListening(result))
                .addOnFailureListener(e -> logSmsListeningFailure(e));

        SMSBroadcastReceiver.messageEvent = message -> callStartSmsListeningResult(this, message);
    }

    public static void logSmsListeningFailure(Exception e) {

        onSmsListeningFailure(e);
    }

    private static void onSmsListeningFailure(Exception e) {
        Log.e("startSMSListening", "failure listening sms");
    }

    public static void callStartSmsListeningResult(SignInActivity that, String String) {
        that.onSmsReceived(String);
    }

    /**
     * With "Code: 1234 end", splitting on ": " gives "1234 end" as the second part, and its first
     * four characters "1234" are the code. Input without ": " or with fewer than four characters
     * throws and is ignored. The hook is cleared in every case.
     */
    private void onSmsReceived(String message) {
        try {
            // the code is the first four characters after the first ": "
            String[] smsMessageStr = message.split(": ", 4);
            String shortCode = smsMessageStr[1].substring(0, 4);
            // On page 1 the code is handed to the pin fragment; on any other page it is stored and
            // sign-in starts at once.
            if (pageList.getCurrentItem() == 1) {
                signInAdapter.mPinFragment.setPin(shortCode);
            } else {
                userParams.Pin = shortCode;
                this.signIn(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SMSBroadcastReceiver.messageEvent = null;
    }

    /**
     * Clears the local Realm database; the empty callback means no step waits for the clear to
     * finish.
     */
    public void toCountryFragment() {
        pageList.setCurrentItem(3);
        RealmService rs = new RealmService();
        rs.clearDB(true, new ICallbacks() {
            @Override
            public void run(FunModel model) {

            }
        });
    }

    /**
     * Keeps the server's session, user and phone for the pin step, removes any stored account and
     * listens again for the SMS code.
     */
    public void toPinFragment(UserResponse result) {
        userParams.SessionUUID = result.SessionUUID;
        userParams.UserUUID = result.UserUUIDCur;
        userParams.Phone = result.Phone;
        pageList.setCurrentItem(2);
        signInAdapter.mPinFragment.initParams(userParams);
        BaseApiService.accountManager.removeAccount(BaseApiService.account, null, null);
        startSMSListening();
        RealmService rs = new RealmService();
        rs.clearDB(true, new ICallbacks() {
            @Override
            public void run(FunModel model) {

            }
        });
    }

    public static void callStartInitWithResponse(SignInActivity that, Bundle bundle, UserResponse response) {
        that.onStartInitSuccess(bundle, response);
    }

    private void onStartInitSuccess(Bundle bundle, UserResponse response) {
        // Keeps the user UUID from the pin step when the server response has none. UserUUIDCur is
        // overwritten even when userParams.UserUUID is null.
        if (response.UserUUID == null && userParams.UserUUID != null) {
            response.UserUUID = userParams.UserUUID;
        }
        response.UserUUIDCur = userParams.UserUUID;
        response.DeviceID = userParams.DeviceID;
        BaseApiService.setAccount(response);
        saveAvatarPhoto(new IStringCallbacks() {
            @Override
            public void response(String response) {
            }
        });
        // SplashActivity opens and this activity finishes while the avatar fetch started above may
        // still be running.
        presentation();
        // The method is chosen by priority: Google, then Facebook, then phone.
        if (userParams.GKey != null) {
            bundle.putString("method", "google");
        } else if (userParams.FBKey != null) {
            bundle.putString("method", "facebook");
        } else {
            bundle.putString("method", "phone");
        }
        mFirebaseAnalytics.logEvent("sign_up", bundle);
    }

    private void startInit(String fbToken) {
        userParams.FBToken = fbToken;
        userParams.GKey = GToken;
        userParams.GData = GData;
        userParams.FBData = FData;
        userParams.FBKey = FBKey;

        // The intent's deep link wins over the install referrer; if both are null, URL keeps any
        // earlier value.
        if (data != null) {
            userParams.URL = String.valueOf(data);
        } else if (mSource != null) {
            userParams.URL = mSource;
        }
        Bundle params = new Bundle();
        params.putString("fb_currency", "USD");
        final AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("fb_mobile_complete_registration", params);

        // The same bundle is passed to whichever callback runs, which adds the method before
        // logging sign_up.
        Bundle bundle = new Bundle();
        vm.signIn(userParams,
                response -> callStartInitWithResponse(this, bundle, response),
                error -> callStartInitWithError(this, bundle, error));
    }

    public static void callStartInitWithError(SignInActivity that, Bundle bundle, String error) {
        that.onStartInitError(bundle, error);
    }

    private void onStartInitError(Bundle bundle, String error) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }

        // A failure that starts on page 0 moves to the phone page with the number filled in.
        // Otherwise the pin page shows the error and SMS listening restarts, because onSmsReceived
        // had cleared the hook.
        if (pageList.getCurrentItem() == 0) {
            signInAdapter.mPhoneFragmnent.setError(error);
            signInAdapter.mPhoneFragmnent.setText(userParams.Phone);
            pageList.setCurrentItem(1);
            signInAdapter.mPhoneFragmnent.setDisabledBtn();
        } else {
            signInAdapter.mPinFragment.setError(error);
            startSMSListening();
        }
        if (userParams.GKey != null) {
            bundle.putString("method", "google");
        } else if (userParams.FBKey != null) {
            bundle.putString("method", "facebook");
        } else {
            bundle.putString("method", "phone");
        }
        mFirebaseAnalytics.logEvent("sign_up", bundle);
    }


    public static void callSaveAvatarPhoto(SignInActivity that, PersonModel bundle, IStringCallbacks callback) {
        that.onAvatarPhotoRequested(callback, bundle);
    }

    /**
     * Downloads the static AvatarUrl for the person fetched by getUserMe.
     */
    private void onAvatarPhotoRequested(IStringCallbacks callback, PersonModel bundle) {
        getFacebookProfilePicture(AvatarUrl, bundle, callback);

    }

    public static void callSaveAvatar(SignInActivity that, PersonModel userParams, IStringCallbacks CB) {
        that.onAvatarSaved(CB, userParams);
    }

    private void onAvatarSaved(IStringCallbacks CB, PersonModel userParams) {
        CB.response("ok");
        this.finish();
    }

    public static void callGetDataFromFacebook(SignInActivity that, JSONObject me, GraphResponse response) {
        that.onFacebookDataLoaded(me, response);
    }

    public static void callGoogleSignIn(SignInActivity that, View button) {
        that.onGoogleClicked(button);
    }

    private void saveAvatar(PersonModel model, IStringCallbacks cb) {
        personalVm.saveUserAvatar(model, person -> callSaveAvatar(this, person, cb));
    }

    private void saveAvatarPhoto(IStringCallbacks callback) {
        if (AvatarUrl == null) {
            callback.response("no avatar");
        }
        personalVm.getUserMe(false, person -> callSaveAvatarPhoto(this, person, callback));
    }

    /**
     * Falls back to the install referrer as the deep link when the launching intent had none.
     * FLAG_ACTIVITY_CLEAR_TOP and finish() keep back navigation from returning to sign-in.
     */
    private void presentation() {

        Intent intent = new Intent(this, SplashActivity.class);
        if (deepLink == null && mSource != null) {
            deepLink = Uri.parse(mSource);
        }


        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setData(deepLink);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // From pages 1 and 3, back returns to page 0 and enables the check_phone view again; on
        // other pages back does nothing.
        if (pageList != null && (pageList.getCurrentItem() == 1 || pageList.getCurrentItem() == 3)) {

            pageList.setCurrentItem(0);
            findViewById(R.id.check_phone).setEnabled(true);
        }
    }
}
