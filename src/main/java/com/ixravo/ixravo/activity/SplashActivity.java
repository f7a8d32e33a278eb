package com.ixravo.ixravo.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.databinding.ActivitySplashBinding;
import com.ixravo.ixravo.intefaces.ISessionCallbacks;
import com.ixravo.ixravo.model.Users.Telemetry;
import com.ixravo.ixravo.model.Users.UserResponse;
import com.ixravo.ixravo.services.BaseApiService;
import com.ixravo.ixravo.services.DeviceIP;
import com.ixravo.ixravo.services.LocationListenerService;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import java.util.List;
import java.util.Locale;

/**
 * Launcher. Checks the app account kept in AccountManager, opens the session against the backend
 * (AppGetOpenStart), loads the translations and then goes on to the home screen, to the intro
 * slider, or to SignInActivity when there is no account or the session is refused.
 */
public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    /**
     * How long the start may wait for the backend before the no-connection banner is shown and
     * the session is opened again.
     */
    private static final long START_TIMEOUT_MS = 15000;

    public ActivitySplashBinding binding;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SignInViewModel vm = new SignInViewModel();
    private Uri deepLink;
    private String mVersion;
    private String mSession;
    private UserResponse mUserResponse;
    private boolean started = false;
    private boolean finished = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // SignInActivity forwards the deep link or the install referrer here as the intent data.
        deepLink = getIntent().getData();

        Localisation.setString(binding.NoInternetConnection, "No internet connection");
        binding.internetConnection.setVisibility(View.GONE);
        binding.healthLine.setText(null);
        binding.fProgress.setVisibility(View.VISIBLE);

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            mVersion = packageInfo.versionName;
            Config.APP_VERSION = mVersion;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.toString());
        }

        checkAccount();
    }

    @Override
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * No stored password (the user UUID), or the text "null", means nobody is signed in. Otherwise
     * the session token is read off the main thread and handed to postToMainHandler through
     * ISessionCallbacks.
     */
    private void checkAccount() {
        String userUUID = null;
        try {
            userUUID = BaseApiService.accountManager.getPassword(BaseApiService.account);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (userUUID == null || userUUID.equals("null")) {
            loadSignInTranslations();
            return;
        }

        final ISessionCallbacks sessionCallbacks = new MapSessionCallbackHandler(this);
        new Thread(() -> {
            String session = null;
            try {
                session = BaseApiService.accountManager.peekAuthToken(BaseApiService.account, "SessionUUID");
            } catch (Exception e) {
                e.printStackTrace();
            }
            sessionCallbacks.session(session);
        }).start();
    }

    /**
     * Session callback, called on the reading thread: the start goes on on the main thread.
     */
    public static void postToMainHandler(SplashActivity activity, String session) {
        activity.mainHandler.post(() -> completeSessionStart(activity, session));
    }

    public static void completeSessionStart(SplashActivity activity, String session) {
        activity.openSession(session);
    }

    /**
     * Sends AppGetOpenStart with the stored session. The deep link goes as StoreRef. A refused
     * session (an error reply) leads to the sign-in screen; no reply at all within
     * START_TIMEOUT_MS shows the no-connection banner and tries again.
     */
    private void openSession(String session) {
        if (finished) return;
        if (session == null || session.equals("null")) {
            loadSignInTranslations();
            return;
        }
        mSession = session;
        Config.setUser(session, BaseApiService.accountManager.getPassword(BaseApiService.account));

        // Device IP and telemetry need the network, so they run off the main thread.
        new Thread(new ActivityRunnableTask(this, 1)).start();

        String storeRef = deepLink != null ? String.valueOf(deepLink) : null;
        vm.getOpenStart(false, storeRef, session, mVersion,
                response -> onOpenStart(response),
                error -> onOpenStartError(error));

        mainHandler.postDelayed(() -> onStartTimeout(session), START_TIMEOUT_MS);
    }

    private void onStartTimeout(String session) {
        if (started || finished) return;
        binding.internetConnection.setVisibility(View.VISIBLE);
        binding.healthLine.setText(Localisation.strings.get("No internet connection"));
        openSession(session);
    }

    private void onOpenStart(UserResponse response) {
        if (finished) return;
        if (response == null) {
            // An unreadable reply: the session could not be opened.
            loadSignInTranslations();
            return;
        }
        started = true;
        binding.internetConnection.setVisibility(View.GONE);
        binding.healthLine.setText(null);

        // The server may hand out a new session; without one the stored session stays.
        if (response.SessionUUID == null) {
            response.SessionUUID = mSession;
        }
        if (response.UserUUID == null) {
            response.UserUUID = Config.getUserUUID();
        }
        response.DeviceID = Config.getDeviceID();
        BaseApiService.setAccount(response);
        mUserResponse = response;

        vm.getOpenStartAccount(getWifiSsid(), SplashActivity::onAccountsSaved);

        // Translations go last; TranslationsLoadedCallback then leads on to makeStartApp. Should the paged
        // download never answer "done", the start goes on without waiting for it.
        vm.getTranslateList(response.TranslitListQ, this, new TranslationsLoadedCallback(this));
        mainHandler.postDelayed(() -> makeStartApp(), START_TIMEOUT_MS);
    }

    /**
     * The backend refused the stored session: the user has to sign in again.
     */
    private void onOpenStartError(String error) {
        if (finished) return;
        started = true;
        binding.healthLine.setText(error);
        goToSignIn();
    }

    public static void onAccountsSaved(String value) {
        Log.i(TAG, "AppGetOpenStartAccount " + value);
    }

    /**
     * Telemetry reply; kept under its short name because the callback holders call it so.
     */
    public static void h(String value) {
        Log.i(TAG, "AppSaveTelemetry " + value);
    }

    /**
     * Runs on a worker thread: finds the device IP, then (on the main thread) sends the start
     * telemetry and the Firebase messaging token.
     */
    public static void writeTelemetryDeviceIp(SplashActivity activity) {
        try {
            Config.DeviceIP = DeviceIP.getIPAddress(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.mainHandler.post(() -> activity.writeTelemetry(Config.DeviceIP));
    }

    private void writeTelemetry(String deviceIP) {
        Telemetry telemetry = new Telemetry();
        telemetry.DeviceID = Config.getDeviceID();
        telemetry.DeviceIP = deviceIP;
        telemetry.DeviceLocalIP = deviceIP;
        telemetry.DeviceName = ScreenActivity.getDeviceName();
        telemetry.Model = Build.MODEL;
        telemetry.Manufacture = Build.MANUFACTURER;
        telemetry.Brand = Build.BRAND;
        telemetry.versionSDK = Build.VERSION.SDK_INT;
        telemetry.VersionApp = mVersion;
        vm.saveTelemetry(telemetry, SplashActivity::h);

        try {
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(token -> sendWriteFbt(this, deviceIP, token));
        } catch (Exception e) {
            Log.e(TAG, "FCM token " + e);
        }
    }

    public static void sendWriteFbt(SplashActivity activity, String deviceIP, String token) {
        activity.vm.writeFBT(Config.getUserUUID(), Config.getDeviceID(), null, token, deviceIP, activity.mVersion);
    }

    /**
     * Without an account the sign-in screen still needs texts: they are fetched by the device
     * language (allowed without a session) before it opens.
     */
    private void loadSignInTranslations() {
        if (finished) return;
        String langCode = Locale.getDefault().toString();
        vm.getTranslateListCode(langCode, list -> onSignInTranslations(list));
    }

    private void onSignInTranslations(List<com.ixravo.ixravo.model.Users.TranslateList> list) {
        if (list != null && list.size() > 0) {
            Localisation.setList(list, postDetails -> goToSignIn());
        } else {
            goToSignIn();
        }
    }

    private void goToSignIn() {
        if (finished) return;
        finished = true;
        Intent intent = new Intent(this, SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setData(deepLink);
        startActivity(intent);
        finish();
    }

    /**
     * Called through TranslationsLoadedCallback once the translations are in. The intro slider comes first
     * when the server names one; a deep link /type/id opens its screen over the home screen.
     */
    void makeStartApp() {
        if (finished) return;
        finished = true;
        binding.fProgress.setVisibility(View.GONE);
        // Watches the device's position near the points of open orders; it checks the permission itself.
        startService(new Intent(this, LocationListenerService.class));

        String type = null, id = null;
        if (deepLink != null) {
            type = deepLink.getQueryParameter("type");
            id = deepLink.getQueryParameter("id");
            List<String> segments = deepLink.getPathSegments();
            if (type == null && segments.size() >= 2) {
                type = segments.get(segments.size() - 2);
                id = segments.get(segments.size() - 1);
            }
        }

        if (mUserResponse != null && mUserResponse.IntroSliderUUID != null) {
            Intent presentation = new Intent(this, PresentationActivity.class);
            presentation.putExtra("sliderUUID", mUserResponse.IntroSliderUUID);
            presentation.putExtra("mType", type);
            presentation.putExtra("mId", id);
            startActivity(presentation);
            finish();
            return;
        }

        Intent home = new Intent(this, MaineActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (mUserResponse != null) {
            home.putExtra("InCartQ", mUserResponse.InCartQ);
            home.putExtra("ChatUnseenQ", mUserResponse.ChatUnseenQ);
        }

        Intent target = null;
        if (type != null && id != null) {
            switch (type) {
                case "product":
                case "shop":
                    target = new Intent(this, PostDetailActivity.class);
                    target.putExtra("type", "shop");
                    target.putExtra("id", id);
                    break;
                case "fun":
                case "play":
                    target = new Intent(this, PostDetailActivity.class);
                    target.putExtra("type", "play");
                    target.putExtra("id", id);
                    break;
                case "chat":
                    target = new Intent(this, PostListActivity.class);
                    target.putExtra("type", "chat");
                    break;
                case "personal":
                    target = new Intent(this, DefaultActivity.class);
                    target.putExtra("user", id);
                    break;
            }
        }
        // On top: GenderDateActivity asks for a missing gender or birthday, else closes at once.
        Intent ask = new Intent(this, GenderDateActivity.class);
        if (target != null) {
            startActivities(new Intent[]{home, target, ask});
        } else {
            startActivities(new Intent[]{home, ask});
        }
        finish();
    }

    /**
     * The Wi-Fi network name sent to AppGetOpenStartAccount (the view model names its argument
     * ssid). Null when there is no Wi-Fi.
     */
    private String getWifiSsid() {
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager != null ? wifiManager.getConnectionInfo() : null;
            return info != null ? info.getSSID() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
