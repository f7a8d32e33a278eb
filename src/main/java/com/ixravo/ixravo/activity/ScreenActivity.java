/*
 * Hosts the shared frame of the main screens: the toolbar, the navigation drawer, the bottom bar,
 * bottom sheets, a no-internet banner and an optional ongoing notification. onCreate wires views
 * and listeners in order. onResume and each drawer open call checkFullIcon, which fetches counters
 * from the server and pushes them through setUpCountersOnMenu into the drawer badges, the options
 * menu and the bottom bar icons. Navigation goes through the shared mIntent or new intents, while
 * sendEvent and sendMarkerEvent report to Firebase. writeTelemetry uploads device data when the
 * connection description changes.
 */
package com.ixravo.ixravo.activity;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.CallbackManagerImpl;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.bottom_intent.BottomSheetBehaviorMaine;
import com.ixravo.ixravo.bottom_intent.CartBottomFragment;
import com.ixravo.ixravo.bottom_intent.LiveBottomFragment;
import com.ixravo.ixravo.bottom_intent.WalletBottomFragment;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.database.dbObject;
import com.ixravo.ixravo.fragments.ContactsFragment;
import com.ixravo.ixravo.intefaces.ILoadingEvent;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.model.Chat.FBBody;
import com.ixravo.ixravo.model.Users.GetLiveUsersParams;
import com.ixravo.ixravo.model.Users.LiveUsersResponse;
import com.ixravo.ixravo.model.Users.Telemetry;
import com.ixravo.ixravo.model.Users.UserRequestParam;
import com.ixravo.ixravo.model.Users.UserResponse;
import com.ixravo.ixravo.services.BaseApiService;
import com.ixravo.ixravo.services.BaseApiServiceForSave;
import com.ixravo.ixravo.services.CashService;
import com.ixravo.ixravo.services.CustomLocationListener;
import com.ixravo.ixravo.services.DeviceIP;
import com.ixravo.ixravo.services.FireDataBaseService;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.services.NetworkChangeReceiver;
import com.ixravo.ixravo.services.RealmService;
import com.ixravo.ixravo.services.Toltip;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is also the drawer's item listener, registered in setUpNavigation.
 */
public class ScreenActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Calls for the left-menu counters, the drawer alert, the notification switch state and
     * telemetry all go through this view model.
     */
    public final SignInViewModel vm = new SignInViewModel();
    public final PersonalViewModel personalVM = new PersonalViewModel();
    public final CashService cashService = new CashService();
    /**
     * Static-notification state from the latest left-menu reply; DrawerMenuListener passes it to
     * setNotiff each time the alert loads.
     */
    public boolean statNotiff = false;
    public boolean newVersion = false;
    /**
     * Static so another screen can install it; setLabelNoInternet forwards the connection state to
     * it only while the no-internet banner is visible.
     */
    public static ILoadingEvent changeIntStatus;
    public final FragmentManager mFragmentManager = getSupportFragmentManager();
    CashService sharePreff = new CashService();
    private RealmService realService;
    /**
     * The last state makeNotiff acted on, compared against each new switch value so repeats are
     * ignored.
     */
    private boolean isStatNotiff = false;
    private CustomLocationListener mCustomLocationListener;
    /**
     * Non-null for one second after sendMarkerEvent writes, which drops any marker event sent
     * during that second.
     */
    private Handler mHandler;
    public LocationManager locationManager;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The wallet and payout counts arrive from the server as display text and are shown unchanged.
     */
    public String mWalletCount;
    public String mPayoutQChar;
    private WalletBottomFragment bottomSheetFragment;
    public CartBottomFragment bottomSheetCart;
    public LiveBottomFragment mLiveBottomFragment;
    public ContactsFragment contactsFragment;
    /**
     * The user's LanguageID, set only when setUpNavigation has to fetch the profile;
     * onNavigationItemSelected uses it to pick the agreement page.
     */
    private int userLang = 0;
    public boolean disabledBtn = false;
    /**
     * Debounce flag for showCart, true for 500 ms after an accepted call.
     */
    private boolean delay = false;
    public boolean isProduct = false;


    /**
     * Package-private so DrawerMenuListener can retitle and badge the drawer entries.
     */
    NavigationView mNavigationView;
    /**
     * Counters copied from the last left-menu reply; the drawer, options menu and bottom bar all
     * render from these, and the cart and chat counts also travel as intent extras.
     */
    public int mCartCount, mChatCount, mShopCount, mFunCount, mGiftCount, mOrderCount;
    private View navHeader;
    private Account account;
    private AccountManager accountManager;

    /**
     * Static one-shot flag: onResume opens the drawer when it is set, DrawerMenuListener blinks
     * the banner when it is set, and each clears it after use.
     */
    public static boolean animMenu;

    /**
     * Receives the cart count as text each time setUpCountersOnMenu refreshes the bottom bar
     * icons.
     */
    public IStringCallbacks iconsUpdate;
    public Toolbar toolbar;
    public DrawerLayout mDrawer;
    public BottomNavigationView mBottomNavigationView;
    public Toltip mToltip;
    /**
     * Pending auto-dismiss of the call-back confirmation; a new confirmation cancels the previous
     * one first.
     */
    private Timer timer;
    /**
     * The menu from the first onCreateOptionsMenu call; later calls inflate into this same
     * instance.
     */
    public Menu mMenu;

    /**
     * Keys that updateDataBase requests from the server when no stored row carries them.
     */
    private final String[] firstLayer = {
            Config.api_AppGetOpenChat,
            Config.api_OpenProduct,
            Config.api_getOpenFun,
            Config.api_AppGetChatCategory,
            Config.api_GetFunCategory,
            Config.api_getProductCategory,
            Config.api_PersonalCategory
    };
    public FireDataBaseService mFireDataBaseService;
    /**
     * Static; while it is non-null initMethods does not create the Firebase listener.
     */
    public static String isChat;
    public static boolean isInit;
    /**
     * Told true after every left-menu reply, once statNotiff and the update flag are set.
     */
    public ILoadingEvent setFullIcon;
    /**
     * One Telemetry object reused for every upload; its Connectiontype from the last upload is
     * what writeTelemetry compares against.
     */
    private final Telemetry params = new Telemetry();
    /**
     * Shared intent for PostListActivity. Extras put for one destination stay for the next unless
     * removed or replaced, which is why drawer navigation drops "id" and "catId" first.
     */
    Intent mIntent;
    public RelativeLayout internetConn;
    /**
     * Battery broadcast captured once in onCreate; writeTelemetry reads its status.
     */
    private Intent batteryStatus;
    /**
     * Request code for the in-app update flow started from the drawer header.
     */
    private static final int RC_APP_UPDATE = 11;
    /**
     * Static switch read by onBackPressed: while false, back presses are ignored entirely.
     */
    public static boolean backPress = true;

    /**
     * Upper-cases the first letter at the start and after each whitespace, leaving every other
     * character as it is. A non-letter before that letter keeps the flag pending, so "9x pro"
     * becomes "9X Pro". Null or empty input is returned unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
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
     * Only logs whether an immediate update is available; the prompt the user sees is the update
     * button listener in checkFullIcon.
     */
    private void checkForUpdate() {
        Task<AppUpdateInfo> appUpdateInfoTask = AppUpdateManagerFactory.create(this).getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener((AppUpdateInfo appUpdateInfo) -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                System.out.println("Have update");
            } else {
                System.out.println("Have not update");
            }
        });
    }

    /**
     * Drops every non-digit and compares what is left as integers, so "1.2.3" and "1.2.4" become
     * 123 and 124 and the result is true. Null on either side gives false. A string with no
     * digits, or more than an int holds, throws NumberFormatException, which checkFullIcon
     * catches.
     */
    private boolean checkVersion(String locallVersion, String serverVersion) {
        if (locallVersion == null || serverVersion == null) {
            return false;
        }
        locallVersion = locallVersion.replaceAll("[^0-9]", "");
        serverVersion = serverVersion.replaceAll("[^0-9]", "");
        int local = Integer.parseInt(locallVersion);
        int server = Integer.parseInt(serverVersion);

        return local < server;
    }

    private void clearTimer(Timer timer) {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Sums file sizes in bytes, recursing into subfolders. listFiles gives null for a missing or
     * non-directory path, so requireNonNull throws; writeTelemetry catches that and reports zero.
     */
    public static long folderSize(File directory) {
        long length = 0;
        for (File file : Objects.requireNonNull(directory.listFiles())) {
            if (file.isFile())
                length += file.length();
            else
                length += folderSize(file);
        }
        return length;
    }

    /**
     * When the model already starts with the manufacturer (case-sensitive), only the model is
     * used; otherwise they are joined, e.g. "acme" and "X1" give "Acme X1".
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
     * Acts only while the input method accepts text; with no focused view the null window lookup
     * throws, and the exception is printed.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isAcceptingText()) {
            try {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initMethods() {
        // The Firebase listener is created at most once per activity, and not while isChat is set.
        if (isChat == null && mFireDataBaseService == null) {
            mFireDataBaseService = new FireDataBaseService() {
                @Override
                public void eventFromFDB(FBBody body) {
                    // A "newMSG" event that carries a message fills the chat icon at bottom bar
                    // position 4, the slot setUpCountersOnMenu also sets from mChatCount.
                    if (body.event.equals("newMSG")) {
                        if (body.msg != null) {
                            if (mBottomNavigationView != null)
                                mBottomNavigationView.getMenu().getItem(4).setIcon(R.drawable.nav_chat_btn_full);
                        }
                    }
                }
            };
        }

        // Both sheets are created lazily and reused; showBottomViewCoins and showCart assume they
        // exist, so this runs in onCreate.
        if (bottomSheetFragment == null) {
            bottomSheetFragment = new WalletBottomFragment();
        }
        if (bottomSheetCart == null) {
            bottomSheetCart = new CartBottomFragment(this);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Runs on every resume and every drawer open. It logs update availability, then asks the
     * server for left-menu data. A null reply is ignored. Otherwise the reply updates the
     * counters, the notification state, the version flag and the header's update button, and
     * finally rewires the notification switch.
     */
    public void checkFullIcon() {
        checkForUpdate();

        vm.getOpenLeftMenu(response -> {
            if (response == null) {
                return;
            }
            setUpCountersOnMenu(response);
            statNotiff = response.NotiffStatic;
            // Must match statNotiff before the switch is touched: setChecked below still fires the
            // listener left from an earlier call, and makeNotiff returns early only because the
            // two values agree.
            isStatNotiff = statNotiff;
            try {
                // The reply's NewVersion is replaced by comparing the installed versionName with
                // the server's Version. If checkVersion throws, the server's value stays. If this
                // is not a DefaultActivity, the cast fails after the assignment, so no update
                // control is shown.
                response.NewVersion = checkVersion(getPackageManager().getPackageInfo(getPackageName(), 0).versionName,
                        response.Version);
                ((DefaultActivity) this).setVisibleUpdate(response.NewVersion);
            } catch (Exception ignored) {
            }
            if (setFullIcon != null) {
                setFullIcon.setLoad(true);
            }
            if (response.NewVersion) {
                ((TextView) navHeader.findViewById(R.id.version)).setTextColor(Config.ORANGE);
            }
            // The update button is shown only when a newer server version was found.
            navHeader.findViewById(R.id.text_to_update).setVisibility(response.NewVersion ? View.VISIBLE : View.GONE);
            newVersion = response.NewVersion;
            // Returning false leaves the touch unconsumed. The flow starts when an immediate
            // update is available or a developer-triggered update is already in progress.
            navHeader.findViewById(R.id.text_to_update).setOnTouchListener((view, event) -> {
                try {
                    AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
                    Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
                    appUpdateInfoTask.addOnSuccessListener((AppUpdateInfo appUpdateInfo) -> {
                        int availability = appUpdateInfo.updateAvailability();
                        if ((availability == UpdateAvailability.UPDATE_AVAILABLE
                                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)))
                                || availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                            try {
                                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, RC_APP_UPDATE);
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Fall back to the store page when the in-app update flow fails
                    String packageName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException e1) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                }
                return false;
            });
            // Sends telemetry again, now after the reply has arrived.
            getOpenLeftMenu();
            // Position 12 is the notification entry; its action view hosts the switch.
            MenuItem item = mNavigationView.getMenu().getItem(12);
            item.setChecked(false);
            SwitchCompat switchCompat = item.getActionView().findViewById(R.id.drawer_switch);
            switchCompat.setChecked(statNotiff);
            // The listener is replaced after setChecked, so from here on only user flips reach
            // makeNotiff.
            switchCompat.setOnCheckedChangeListener((button, isChecked) -> makeNotiff(isChecked));
        });
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it requests fine location
     * and notification permission with code 121 and returns false at once, since the answer
     * arrives later.
     */
    public boolean checkPermission() {
        int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        // If the permission is granted, return true.
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS}, 121);
        }
        return false;
    }

    /**
     * Puts the bitmap into the circular marker layout and draws that view into a new ARGB_8888
     * bitmap of its measured size; setUpCountersOnMenu uses the result as the options-menu avatar.
     */
    public Bitmap createCustomMarker(Bitmap bitmap) {

        View marker = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.marker_layout, null);

        CircleImageView markerImage = (CircleImageView) marker.findViewById(R.id.user_dp);
        markerImage.setImageBitmap(bitmap);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        marker.setLayoutParams(new ViewGroup.LayoutParams(26, ViewGroup.LayoutParams.WRAP_CONTENT));
        final int displayWidth = displayMetrics.widthPixels;
        final int displayHeight = displayMetrics.heightPixels;
        // The view is never attached to a window, so it is measured and laid out by hand before
        // drawing.
        marker.measure(displayWidth, displayHeight);
        marker.layout(0, 0, displayWidth, displayHeight);
        marker.buildDrawingCache();
        Bitmap returnedBitmap = Bitmap.createBitmap(marker.getMeasuredWidth(), marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        marker.draw(canvas);

        return returnedBitmap;
    }

    /**
     * On a touch-down while mBottomSheet2 reports its default state, a press outside the sheet's
     * on-screen rectangle calls setDefaultState. The event is always passed on afterwards, so
     * views underneath still receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mBottomSheet2.isDefaultState() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            Rect openFrame = new Rect();
            mBottomSheet2.mBottomIntent.getGlobalVisibleRect(openFrame);

            Rect closedFrame = new Rect();

            if (!openFrame.contains((int) ev.getRawX(), (int) ev.getRawY()) && !(isProduct && closedFrame.contains((int) ev.getRawX(), (int) ev.getRawY()))) {
                mBottomSheet2.setDefaultState();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish of this screen fades out.
        overridePendingTransition(0, R.anim.fade_out);

    }

    public void getOpenLeftMenu() {
        writeTelemetry();
    }

    /**
     * Looks up live users by UUID and shows the first match in the live-user sheet; an empty list
     * does nothing.
     */
    public void getUserByUUID(String UUID) {
        if (UUID == null) {
            return;
        }

        GetLiveUsersParams param = new GetLiveUsersParams();
        param.UserUUID = UUID;
        personalVM.getLiveUsers(param, list -> {
            if (list.size() > 0) {
                showUser((LiveUsersResponse) list.get(0));
            }
        });
    }

    /**
     * Reuses the shared intent, so extras left by earlier navigation travel along with the current
     * counts.
     */
    public void goToChatActivity() {
        mIntent.putExtra("type", "chat");
        mIntent.putExtra("InCartQ", mCartCount);
        mIntent.putExtra("ChatUnseenQ", mChatCount);
        startActivity(mIntent);
    }

    /**
     * Clears the banner's tag first, so an alert already followed cannot navigate again. catId
     * picks the personal page, and both the order-history entry and the delivery banner use 3.
     * catId and id may both be null.
     */
    public void goToPersonalFragment(Integer fragmentNumber, String imgId) {
        findViewById(R.id.delivery_status).setTag(null);

        mIntent.putExtra("type", "personal");
        mIntent.putExtra("catId", fragmentNumber);
        mIntent.putExtra("id", imgId);
        startActivity(mIntent);
    }

    /**
     * The returned listener takes the post id from the clicked view's tag, which must be set.
     */
    public View.OnClickListener goToPostDetails(String type) {
        return v -> {
            Intent intent = new Intent(this, PostDetailActivity.class);
            intent.putExtra("id", v.getTag().toString());
            intent.putExtra("type", type);
            intent.putExtra("InCartQ", mCartCount);
            intent.putExtra("ChatUnseenQ", mChatCount);
            startActivity(intent);
        };
    }

    /**
     * No-op when the state is unchanged; isStatNotiff holds the server's state from the left menu.
     * Enabling posts the static notification; disabling deletes its channel. The new state is
     * saved to the server afterwards.
     */
    public void makeNotiff(boolean param) {
        if (isStatNotiff == param) {
            return;
        }
        isStatNotiff = param;

        if (param) {
            // The body is the localised text for that key; a missing translation gives null, and
            // setNotiff then posts nothing.
            setNotiff(Localisation.strings.get("Health & Beauty. Long Life movement."), param);
        } else {
            // Any non-null text works here: setNotiff returns early on null, and with false it
            // deletes the channel instead of posting.
            setNotiff("clear", false);
        }
        // Saved to the server even when setNotiff changed nothing.
        saveNotiffStatic(param);
    }

    @Override
    public void onBackPressed() {
        if (!backPress) {
            return;
        }
        // Priority order: close the drawer, reset the bottom sheet, let an open contacts fragment
        // handle back, otherwise hide the keyboard and go back.
        if (mDrawer.isOpen()) {
            mDrawer.close();
        } else if (mBottomSheet2.isDefaultState()) {
            mBottomSheet2.setDefaultState();
        } else if (contactsFragment != null && contactsFragment.idOpen) {
            super.onBackPressed();
        } else {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                if (inputManager.isActive() && getCurrentFocus() != null) {
                    try {
                        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                super.onBackPressed();
            } catch (Exception e) {
                Log.e("Screen activity back", e.toString());
            }
        }
    }

    public CallbackManager callbackManager;
    public AppEventsLogger logger;
    public BottomSheetBehaviorMaine mBottomSheet2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so inflated views use it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        // Facebook SDK setup in order: auto init, app activation for event logging, automatic
        // event logging, then full initialization.
        FacebookSdk.setAutoInitEnabled(true);

        Application application = (Application) FacebookSdk.getApplicationContext();
        AppEventsLogger.activateApp(application, FacebookSdk.getApplicationId());

        FacebookSdk.setAutoLogAppEventsEnabled(true);

        FacebookSdk.fullyInitialize();

        // Registering a null receiver for the sticky battery broadcast returns its last value, so
        // the charging flag in telemetry reflects the moment of onCreate.
        batteryStatus = this.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));


        // Static; set once any instance has been created.
        isInit = true;

        logger = AppEventsLogger.newLogger(this);

        setContentView(R.layout.activity_screen);

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // The counts put here are still their defaults of zero; CLEAR_TOP brings an existing post
        // list back instead of stacking another.
        mIntent = new Intent(this, PostListActivity.class);
        mIntent.putExtra("InCartQ", mCartCount);
        mIntent.putExtra("ChatUnseenQ", mChatCount);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        mNavigationView = findViewById(R.id.nvView);
        mToltip = new Toltip(this, this.getWindow());
        navHeader = mNavigationView.getHeaderView(0);

        // Needs the layout set above; dispatchTouchEvent and onBackPressed read it from now on.
        mBottomSheet2 = new BottomSheetBehaviorMaine(findViewById(R.id.bottom_sheet), this);

        internetConn = findViewById(R.id.internet_connection);
        Localisation.setString(internetConn.findViewById(R.id.no_internet_connection), "No internet connection");


        toolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar's up arrow behaves exactly like back, including the backPress switch.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        mDrawer = findViewById(R.id.drawer_layout);
        mBottomNavigationView = findViewById(R.id.bottom_navigation);
        mBottomNavigationView.setItemIconTintList(null);
        // Each tap builds a fresh intent so no extras carry over, and returning false keeps the
        // tapped item from being highlighted; setBottomChecked is how an item gets marked. Here
        // nav_def opens MaineActivity, while the drawer's nav_def opens MapActivity.
        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int i = item.getItemId();
                mIntent = new Intent(ScreenActivity.this, PostListActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                switch (i) {
                    case R.id.nav_def: {
                        Intent intent = new Intent(ScreenActivity.this, MaineActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    }
                    case R.id.nav_shop_fragment:
                        mIntent.putExtra("type", "shop");
                        startActivity(mIntent);
                        break;
                    case R.id.nav_fun_fragment:
                        mIntent.putExtra("type", "play");
                        startActivity(mIntent);
                        break;
                    case R.id.nav_cart: {
                        Intent intent = new Intent(ScreenActivity.this, DeliveryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    }
                    case R.id.nav_messages_fragment:
                        mIntent.putExtra("type", "chat");
                        startActivity(mIntent);
                        break;
                }
                return false;
            }
        });

        Map<String, String> strings = Localisation.strings;
        // Bottom bar order: 0 home, 1 shop, 2 blog, 3 cart, 4 chat; setUpCountersOnMenu and the
        // Firebase listener rely on 3 and 4.
        mBottomNavigationView.getMenu().getItem(0).setTitle(strings.get("Home"));
        mBottomNavigationView.getMenu().getItem(1).setTitle(strings.get("Shop"));
        mBottomNavigationView.getMenu().getItem(2).setTitle(strings.get("Blog"));
        mBottomNavigationView.getMenu().getItem(3).setTitle(strings.get("Cart"));
        mBottomNavigationView.getMenu().getItem(4).setTitle(strings.get("Chat"));

        // Same positions are used by setMenuItemCount and DrawerMenuListener: 1 Cart, 8 Chat, 12 the
        // notification switch, 16 Order history.
        mNavigationView.getMenu().getItem(0).setTitle(strings.get("Shop"));
        mNavigationView.getMenu().getItem(1).setTitle(strings.get("Cart"));
        mNavigationView.getMenu().getItem(2).setTitle(strings.get("Blog"));
        mNavigationView.getMenu().getItem(3).setTitle(strings.get("Map"));
        mNavigationView.getMenu().getItem(4).setTitle(strings.get("Me"));
        mNavigationView.getMenu().getItem(5).setTitle(strings.get("Gifts"));
        mNavigationView.getMenu().getItem(6).setTitle(strings.get("Wallet"));
        mNavigationView.getMenu().getItem(7).setTitle(strings.get("Card"));
        mNavigationView.getMenu().getItem(8).setTitle(strings.get("Chat"));
        mNavigationView.getMenu().getItem(9).setTitle(strings.get("Call me"));
        mNavigationView.getMenu().getItem(10).setTitle(strings.get("App feedback"));
        mNavigationView.getMenu().getItem(11).setTitle(strings.get("Share App"));
        mNavigationView.getMenu().getItem(12).setTitle(strings.get("Status notification"));
        mNavigationView.getMenu().getItem(13).setTitle(strings.get("Privacy policy"));
        mNavigationView.getMenu().getItem(14).setTitle(strings.get("Offer agreement"));
        mNavigationView.getMenu().getItem(15).setTitle(strings.get("Contacts"));
        mNavigationView.getMenu().getItem(16).setTitle(strings.get("Order history"));
        mNavigationView.getMenu().getItem(17).setTitle(strings.get("Sign Out"));

        // Connectivity broadcasts drive the global connection flag, the banner and telemetry
        // through mNetworkChangeReceiver.
        registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        mDrawer.addDrawerListener(new DrawerMenuListener(this));

        realService = new RealmService();

        // The token result is not read here.
        FirebaseMessaging.getInstance().getToken();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        callbackManager = new CallbackManagerImpl();

        // setUpNavigation needs navHeader and mNavigationView from above; initMethods creates the
        // sheets the wallet and cart entries use.
        setUpNavigation();

        initMethods();
    }

    /**
     * Only the first menu passed in is kept. Each call inflates the resource into it, then
     * refreshes icons from the current counts without changing them.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mMenu == null) {
            mMenu = menu;
        }
        getMenuInflater().inflate(R.menu.menu_activity_main, mMenu);
        setUpCountersOnMenu(null);
        return true;
    }

    /**
     * The cleanup steps share one try block, so a throw in any step, for instance a null
     * mFireDataBaseService, skips the steps after it; the error is only logged.
     */
    @Override
    public void onDestroy() {
        try {
            unRegisterNetReceiver();
            mFireDataBaseService.clearListener();
            stopLocationUpdates();
            new BaseApiServiceForSave().startForeground();
        } catch (Exception e) {
            Log.e("Screen activity onPause", e.toString());
        }

        super.onDestroy();

        if (account != null) {
            account = null;
        }
        if (accountManager != null) {
            accountManager = null;
        }
    }

    /**
     * Delays drawer navigation; it posts to the thread that created the activity.
     */
    final Handler handler2 = new Handler();

    /**
     * Unchecks the item, closes the drawer and runs the chosen action 300 ms later. Returning
     * false means the drawer never shows a selected entry.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        item.setChecked(false);
        handler2.postDelayed(()-> {
            // Drops the page and item extras of an earlier personal-screen navigation; "type"
            // stays until an entry overwrites it.
            mIntent.removeExtra("id");
            mIntent.removeExtra("catId");
            switch (item.getItemId()) {
                case R.id.nav_me:
                    goToPersonalFragment(0, null);
                    break;
                case R.id.nav_payout:
                    goToPersonalFragment(1, null);
                    break;
                case R.id.nav_gift:
                    goToPersonalFragment(2, null);
                    break;
                case R.id.nav_wallet:
                    showBottomViewCoins();
                    break;
                case R.id.nav_cart:
                    showCart();
                    break;
                case R.id.nav_messages_fragment:
                    mIntent.putExtra("type", "chat");
                    startActivity(mIntent);
                    break;
                case R.id.nav_shop_fragment:
                    mIntent.putExtra("type", "shop");
                    startActivity(mIntent);
                    break;
                case R.id.nav_fun_fragment:
                    mIntent.putExtra("type", "play");
                    startActivity(mIntent);
                    break;
                case R.id.nav_def: {
                    Intent intent = new Intent(ScreenActivity.this, MapActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;
                }
                case R.id.history_order:
                    goToPersonalFragment(3, null);
                    break;
                case R.id.support:
                    startActivity(new Intent(ScreenActivity.this, WebViewActivity.class));
                    break;
                case R.id.set_rating:
                    // Opens the store app on this package's page, falling back to the web store
                    // page when that intent fails.
                    Uri uri = Uri.parse("market://details?id=com.ixravo.ixravo");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(goToMarket);
                    } catch (Exception e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=com.ixravo.ixravo")));
                    }
                    break;
                case R.id.signout:
                    setSignOutClickListener();
                    break;
                case R.id.afer:
                    Intent intent1 = new Intent(ScreenActivity.this, PolicyActivity.class);

                    // Only these two LanguageID values have their own page; every other value,
                    // including 0 when the profile was never fetched, gets the default one.
                    switch (userLang) {
                        case 445:
                            intent1.putExtra("url", "https://app-site.example/ofrt/uk/");
                            break;
                        case 365:
                            intent1.putExtra("url", "https://app-site.example/ofrt/ru/");
                            break;
                        default:
                            intent1.putExtra("url", "https://app-site.example/ofrt/en/");
                            break;
                    }
                    startActivity(intent1);
                    break;
                case R.id.nav_private: {
                    Intent intent = new Intent(ScreenActivity.this, PolicyActivity.class);
                    intent.putExtra("url", "https://app-site.example/privacy_policy/");
                    startActivity(intent);
                    break;
                }
                case R.id.share_app:
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The link carries the current user UUID as a referrer value prefixed with
                    // "u:".
                    String shareBody = "Brightmart App " + "https://play.google.com/store/apps/details?id=com.ixravo.ixravo&referrer=" + "u:" + Config.getUserUUID();
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "https://play.google.com/store/apps/details?id=com.ixravo.ixravo&referrer=" + "u:" + Config.getUserUUID());
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sendIntent, "Choose sharing method"));
                    break;
                case R.id.call_me_whit:
                    setCallMeBtnClickListener();
                    break;
            }
        }, 300);

        // The drawer starts closing before the delayed action runs.
        if (mDrawer.isOpen()) {
            mDrawer.close();
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Options-menu shortcuts; other items go to the default handling.
        switch (item.getItemId()) {
            case R.id.personal: {
                goToPersonalFragment(0, null);
                return true;
            }
            case R.id.gift: {
                goToPersonalFragment(2, null);
                return true;
            }
            case R.id.wallet: {
                showBottomViewCoins();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    NetworkChangeReceiver mNetworkChangeReceiver = new NetworkChangeReceiver() {
        @Override
        public void changeConnection(boolean isNetworkAvailable) {
            // Sets the connection state for the API layer; writeTelemetry uploads only if the
            // connection description changed.
            BaseApiService.haveInternetConnection = isNetworkAvailable;

            writeTelemetry();

            setLabelNoInternet(isNetworkAvailable);
            super.changeConnection(isNetworkAvailable);
        }

        @Override
        public void connectToWiFi(boolean isConWifi) {
            writeTelemetry();
            super.connectToWiFi(isConWifi);
        }
    };

    @Override
    public void onPause() {
        try {
            // Unregisters the API layer's receiver, not this screen's mNetworkChangeReceiver; when
            // it is not registered the exception is swallowed.
            unregisterReceiver(BaseApiService.mNetworkChangeReceiver);
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Screen size is stored globally on every resume, so a size change since the last resume
        // is picked up.
        Config.pWidth = width;
        Config.pHeight = height;

        // Looked up again so setLabelNoInternet works with the banner of the current layout.
        internetConn = findViewById(R.id.internet_connection);
        setLabelNoInternet(BaseApiService.haveInternetConnection);
        if (animMenu) {
            // DrawerMenuListener runs once the drawer has opened, by which time this flag is
            // already cleared.
            mDrawer.open();
            animMenu = false;
        }

        // Lifts the touch block set by startActivity once this screen is back in front.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        account = new Account(getResources().getString(R.string.app_name), getResources().getString(R.string.accounts_account_type));
        accountManager = AccountManager.get(this);

        // With no stored password, or the text "null", the process is terminated.
        if ((accountManager).getPassword(account) == null || ((accountManager).getPassword(account).equals("null"))) {
            System.exit(0);

            startActivity(new Intent(getApplicationContext(), SplashActivity.class));
        }

        // Counters and update state refresh on every resume.
        checkFullIcon();

        super.onResume();
    }

    public void removeAllNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Restarts the launch activity on a cleared task and finishes this screen;
     * getLaunchIntentForPackage returns null when the package has no launch activity.
     */
    public void restartApp() {
        Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Logs the event with one optional parameter named PACKET. It then classes the name by
     * substring as shop, play, cart, personal or chat, and the first match wins:
     * "default_leftMenu" becomes "personal", and "shop_order" becomes "shop" because shop is
     * tested first. Every call also logs "notif_seen" with the value, even a null one, and ends
     * with sendMarkerEvent.
     */
    public void sendEvent(String event, String PACKET, String value) {
        // Logs an app event.
        Bundle bundle = new Bundle();
        if (PACKET != null) {
            bundle.putString(PACKET, value);
        }
        mFirebaseAnalytics.logEvent(event, bundle);

        String marker_event = "no event";

        if (event != null) {
            if (event.contains("shop") || event.contains("product")) {
                marker_event = "shop";
            } else if (event.contains("play") || event.contains("fun")) {
                marker_event = "play";
            } else if (event.contains("cart") || event.contains("order")) {
                marker_event = "cart";
            } else if (event.contains("geo") || event.contains("personal") || event.contains("default")) {
                marker_event = "personal";
            } else if (event.contains("chat")) {
                marker_event = "chat";
            }
        }

        bundle = new Bundle();
        bundle.putString("item_id", value);
        mFirebaseAnalytics.logEvent("notif_seen", bundle);


        sendMarkerEvent(marker_event);
    }

    /**
     * Ignores id 0. Four categories log their own analytics event; any other logs nothing but
     * still sends a marker, e.g. "cart" marks "cart", and one matching no substring sends "no
     * event".
     */
    public void sendEventCategory(String category, int category_id) {
        if (category_id == 0) return;

        String marker_event = "no event";

        Bundle bundle = new Bundle();
        bundle.putString("category_id", String.valueOf(category_id));
        switch (category) {
            case "play":
                mFirebaseAnalytics.logEvent("play_category", bundle);
                break;
            case "personal":
                mFirebaseAnalytics.logEvent("personal_category", bundle);
                break;
            case "chat":
                mFirebaseAnalytics.logEvent("chat_category", bundle);
                break;
            case "shop":
                mFirebaseAnalytics.logEvent("product_category", bundle);
                break;
        }


        if (category.contains("shop") || category.contains("product")) {
            marker_event = "shop";
        } else if (category.contains("play") || category.contains("fun")) {
            marker_event = "play";
        } else if (category.contains("cart") || category.contains("order")) {
            marker_event = "cart";
        } else if (category.contains("geo") || category.contains("personal") || category.contains("default")) {
            marker_event = "personal";
        } else if (category.contains("chat")) {
            marker_event = "chat";
        }

        sendMarkerEvent(marker_event);
    }

    /**
     * Writes the event and current time to the user's updateMarker node in Firebase, replacing the
     * previous entry. At most one write per second: while mHandler is set, calls return without
     * queuing, and the posted runnable clears it after 1000 ms. Nothing is written while the
     * Firebase listener does not exist.
     */
    public void sendMarkerEvent(String event) {
        if (mHandler != null)
            return;
        try {
            mHandler = new Handler();
            mHandler.postDelayed(() -> mHandler = null, 1000);

            FBBody body = new FBBody();
            body.event = event;
            body.timestamp = System.currentTimeMillis();


            if (mFireDataBaseService != null)
                mFireDataBaseService.FB.child("user/" + Config.getUserUUID() + "/events/updateMarker").setValue(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks a bottom bar item by position, since the bar's own listener never selects items.
     */
    public void setBottomChecked(int num) {
        mBottomNavigationView.getMenu().getItem(num).setChecked(true);
    }

    /**
     * Shows a yes/no sheet. On confirm it asks the server to save a next schedule. On a non-null
     * reply it shows a second sheet with the assistant's avatar that closes itself; nothing is
     * shown again while that sheet is already up.
     */
    public void setCallMeBtnClickListener() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.CoffeeDialog);
        final BottomSheetDialog mBottomSheetDialogSend = new BottomSheetDialog(this, R.style.CoffeeDialog);

        final View sheetView = getLayoutInflater().inflate(R.layout.schedule_aask, null);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

        Localisation.setString(sheetView.findViewById(R.id.would_you_want_call_back), "Do you need Help of Ixravo assistant?");
        Localisation.setString(sheetView.findViewById(R.id.btn_no), "Cancel");

        View btn_yes = sheetView.findViewById(R.id.btn_yes);
        Localisation.setString(btn_yes, "Confirm");

        sheetView.findViewById(R.id.btn_no).setOnClickListener(view ->
                mBottomSheetDialog.cancel());

        btn_yes.setOnClickListener(view -> {
            mBottomSheetDialog.cancel();

            final View sheetViewSend = getLayoutInflater().inflate(R.layout.schedule_send, null);

            Localisation.setString(sheetViewSend.findViewById(R.id.WE_WILL_CALL_YOU_BACK), "WE WILL CALL YOU BACK");

            CircleImageView avatar = sheetViewSend.findViewById(R.id.consultant_avatar);

            mBottomSheetDialogSend.setContentView(sheetViewSend);

            new PersonalViewModel().savePersonalNextSchedule(null, schedule -> {
                if (schedule != null && !mBottomSheetDialogSend.isShowing()) {
                    // A missing photo, or one containing "null", keeps the layout's default
                    // avatar.
                    if (schedule.PhotoUUID != null && !schedule.PhotoUUID.contains("null")) {
                        new ImageSetter(this).setImage(avatar, schedule.PhotoUUID);
                    }
                    mBottomSheetDialogSend.show();
                    // Drops a pending dismissal from an earlier confirmation so only this one
                    // remains.
                    clearTimer(timer);
                    timer = new Timer();
                    // Close the confirmation sheet after five seconds
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mBottomSheetDialogSend.dismiss();
                        }
                    }, 5000);
                }
            });
        });
    }

    /**
     * Adds the fragment over the content container and pushes it on the back stack under its class
     * name, then hides the keyboard. Each call registers another listener that resets the bottom
     * sheet when the back stack becomes empty.
     */
    public void setFragment(Fragment fragment) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.lContent, fragment);
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();

        FragmentManager.OnBackStackChangedListener listener = () -> {
            if (fragmentManager.getBackStackEntryCount() == 0) {
                mBottomSheet2.setDefaultState();
            }
        };

        fragmentManager.addOnBackStackChangedListener(listener);

        hideSoftKeyboard(this);
    }

    /**
     * Shows count as the badge of drawer entry menuNum, hiding it for null or "0", and unchecks
     * the entry. Any failure, such as an entry without a badge view or a position past the menu's
     * end, is ignored.
     */
    public void setMenuItemCount(Integer menuNum, String count) {
        try {
            MenuItem menuItem = mNavigationView.getMenu().getItem(menuNum);
            menuItem.setChecked(false);
            // The badge is the TextView with id count inside the entry's action view.
            TextView view = (TextView) menuItem.getActionView().findViewById(R.id.count);
            if (count == null || count.equals("0")) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setText(count);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The dialog shows right away, but its buttons are wired only in the clearDB callback
     * (SignOutSheetCallback). Until that runs, taps on Yes and No do nothing.
     */
    public void setSignOutClickListener() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.CoffeeDialog);
        new BottomSheetDialog(this, R.style.CoffeeDialog);

        final View sheetView = getLayoutInflater().inflate(R.layout.schedule_aask, null);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

        Localisation.setString(sheetView.findViewById(R.id.would_you_want_call_back), "Do you really want to quit the app?");
        Map<String, String> strings = Localisation.strings;
        ((TextView) sheetView.findViewById(R.id.would_you_want_call_back)).setText(strings.get("Do you really want to quit the app?") + "\n" + "\n"
            + strings.get("By pressing Yes, you'll be logged out and as result unable to use Ixravo app further."));

        Localisation.setString(sheetView.findViewById(R.id.btn_no), "No");

        Localisation.setString(sheetView.findViewById(R.id.btn_yes), "Yes");

        RealmService mRealmService = new RealmService();
        mRealmService.clearDB(false, new SignOutSheetCallback(this, sheetView, mBottomSheetDialog));
    }

    /**
     * Fills the drawer header from the cached photo and name, and opens the personal page on an
     * avatar tap. It then repaints every badge from the stored counts, which keep their defaults
     * until the first server reply.
     */
    public void setUpAvatar() {
        CircleImageView menu_avatar = navHeader.findViewById(R.id.menu_avatar);
        menu_avatar.setOnClickListener(v -> avatarClick(this, v));
        new ImageSetter(this).setImage(menu_avatar, Config.personalPhotoUUID);

        TextView user_name = navHeader.findViewById(R.id.user_name);
        user_name.setText(Config.personalAvatarName);

        // Badge positions must match setUpCountersOnMenu and DrawerMenuListener. Wallet and payout
        // are already text and are not converted.
        setMenuItemCount(1, String.valueOf(mCartCount));
        setMenuItemCount(0, String.valueOf(mShopCount));
        setMenuItemCount(2, String.valueOf(mFunCount));
        setMenuItemCount(5, String.valueOf(mGiftCount));
        setMenuItemCount(6, mWalletCount);
        setMenuItemCount(7, mPayoutQChar);
        setMenuItemCount(8, String.valueOf(mChatCount));
        setMenuItemCount(16, String.valueOf(mOrderCount));
    }

    /**
     * A null response keeps the counters and only refreshes icons. When images/<photoUUID>.png
     * exists, the options menu shows it as the avatar at position 2. Position 0 gets a full or
     * empty gift icon with the Wallet title, and position 1 the Me title. The bottom bar's cart
     * (3) and chat (4) icons turn full for non-zero counts. Any exception is printed and skips the
     * rest.
     */
    public void setUpCountersOnMenu(UserResponse response) {
        try {
            if (response != null) {
                mCartCount = response.InCartQ;
                mShopCount = response.ProductUnseenQ;
                mChatCount = response.ChatUnseenQ;
                mFunCount = response.FunUnseenQ;
                mGiftCount = response.GiftQ;
                mWalletCount = response.WalletQChar;
                mOrderCount = response.OrderQ;
                mPayoutQChar = response.PayoutQChar;

                setMenuItemCount(1, String.valueOf(mCartCount));
                setMenuItemCount(0, String.valueOf(mShopCount));
                setMenuItemCount(2, String.valueOf(mFunCount));
                setMenuItemCount(5, String.valueOf(mGiftCount));
                setMenuItemCount(6, mWalletCount);
                setMenuItemCount(7, mPayoutQChar);
                setMenuItemCount(8, String.valueOf(mChatCount));
                setMenuItemCount(16, String.valueOf(mOrderCount));
            }

            if (mMenu != null) {
                File storageDir = new File(this.getFilesDir(), "images");
                File file = new File(storageDir, Config.personalPhotoUUID + ".png");
                try {
                    if (file.exists()) {
                        Bitmap bitmap = createCustomMarker(BitmapFactory.decodeFile(file.getPath()));
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                        mMenu.getItem(2).setIcon(drawable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mGiftCount != 0) mMenu.getItem(0).setIcon(R.drawable.nav_gift_full);
                else mMenu.getItem(0).setIcon(R.drawable.nav_gift_empty);

                Map<String, String> strings = Localisation.strings;
                mMenu.getItem(0).setTitle(strings.get("Wallet"));
                mMenu.getItem(1).setTitle(strings.get("Me"));
            }

            if (mBottomNavigationView != null) {
                MenuItem cartItem = mBottomNavigationView.getMenu().getItem(3);
                if (mCartCount != 0) {
                    cartItem.setIcon(R.drawable.nav_cart_btn_full);
                } else {
                    cartItem.setIcon(R.drawable.nav_cart_btn_empty);
                }

                MenuItem simpleItem = mBottomNavigationView.getMenu().getItem(4);
                if (mChatCount != 0) {
                    simpleItem.setIcon(R.drawable.nav_chat_btn_full);
                } else {
                    simpleItem.setIcon(R.drawable.nav_chat_btn_empty);
                }
                if (iconsUpdate != null)
                    iconsUpdate.response(String.valueOf(mCartCount));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With name and photo cached in Config the header fills at once; otherwise it waits for the
     * profile fetch, which also sets userLang. Next come the installed version and the update
     * button's text, with the English key as fallback. The item listener is set even when the
     * package lookup fails.
     */
    public void setUpNavigation() {
        try {
            if (Config.personalAvatarName != null && Config.personalPhotoUUID != null) {
                setUpAvatar();
            } else {
                personalVM.getUserMe(true, model -> {
                    if (model != null) {
                        Config.personalAvatarName = model.AvatarName;
                        Config.personalPhotoUUID = model.PhotoUUID;
                        userLang = model.LanguageID;
                        setUpAvatar();
                    }
                });
                // The result list is not used.
                personalVM.GetResource(list -> {
                });
            }

            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            TextView textView = navHeader.findViewById(R.id.version);
            textView.setText(version);

            Button textView1 = navHeader.findViewById(R.id.text_to_update);
            Map<String, String> strings = Localisation.strings;
            textView1.setText(strings.get("Upgrade Version") != null ? strings.get("Upgrade Version") : "Upgrade Version");
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        mNavigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Logs a wallet event, then shows the wallet sheet unless it is already visible.
     */
    public void showBottomViewCoins() {
        sendEvent("default_wallet", null, null);
        if (!bottomSheetFragment.isVisible()) {
            bottomSheetFragment.show(mFragmentManager, bottomSheetFragment.getTag());
        }
    }

    /**
     * Ignores the call while the cart sheet is attached or within 500 ms of the last accepted
     * call, so a double tap opens it once.
     */
    public void showCart() {
        if (!bottomSheetCart.isAdded() && !delay) {
            delay = true;
            Handler handler = new Handler();
            handler.postDelayed(() -> delay = false, 500);
        } else {
            return;
        }

        try {
            // Shows the sheet only when no fragment with its tag is found and it is not visible.
            if (getFragmentManager().findFragmentByTag(bottomSheetCart.getTag()) == null && !bottomSheetCart.isVisible()) {

                bottomSheetCart.show(getSupportFragmentManager(), bottomSheetCart.getTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The clicked view's tag holds the user UUID.
     */
    public View.OnClickListener showPersonal() {
        return v -> getUserByUUID(v.getTag().toString());
    }

    /**
     * One live-user sheet is reused: each call gives it the new user and shows it only when it is
     * not already up.
     */
    public void showUser(LiveUsersResponse response) {
        try {
            if (mLiveBottomFragment == null) {
                mLiveBottomFragment = new LiveBottomFragment(this);
            }

            mLiveBottomFragment.setUpUser(response);

            if (getFragmentManager().findFragmentByTag(mLiveBottomFragment.getTag()) == null && !mLiveBottomFragment.isVisible()) {
                mLiveBottomFragment.show(getSupportFragmentManager(), mLiveBottomFragment.getTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each navigation from this screen makes the window ignore touches until onResume clears the
     * flag, so taps during the transition cannot start a second screen.
     */
    @Override
    public void startActivity(Intent intent) {
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
            Log.e("startActivity", e.toString());
        }
        super.startActivity(intent);
    }

    /**
     * time is the minimum gap in milliseconds and distance the minimum move in metres. GPS is
     * preferred, then the network provider. Nothing is registered when neither exists or
     * permission is missing. Earlier updates are removed first, so the listener is registered
     * once.
     */
    public void startLocationUpdates(int distance, int time) {
        if (mCustomLocationListener == null)
            mCustomLocationListener = new CustomLocationListener();

        if (locationManager == null)
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!checkPermission()) {
            return;
        }
        stopLocationUpdates();

        if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, time, distance, mCustomLocationListener);
        } else if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, time, distance, mCustomLocationListener);
        }
    }

    private void saveNotiffStatic(boolean param) {
        vm.saveLeftMenuAlert(param);
    }

    private void setLabelNoInternet(boolean param) {
        if (changeIntStatus != null && internetConn != null && internetConn.getVisibility() == View.VISIBLE) {
            changeIntStatus.setLoad(param);

        }
        runOnUiThread(() -> {
        });
    }

    /**
     * Does nothing for a null text. With isStat false, the "static notif" channel is deleted if it
     * exists and nothing is posted. With isStat true, the low-importance channel is created or
     * updated, and an ongoing grouped notification showing the text as HTML is posted under id 0,
     * so each call replaces the last one.
     */
    final void setNotiff(String Alert, boolean isStat) {
        if (Alert == null) return;

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String NOTIFICATION_CHANNEL_ID = "static notif";

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) != null && !isStat) {
            notificationManager.deleteNotificationChannel(NOTIFICATION_CHANNEL_ID);
            return;
        }
        if (!isStat) return;

        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, importance);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Config.GREEN);
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

        notificationManager.createNotificationChannel(notificationChannel);

        Random random = new Random();
        // Request code below 54325 for the PendingIntent; FLAG_UPDATE_CURRENT refreshes an
        // existing match that has the same code.
        int random_id = random.nextInt(54325);

        // Tapping the notification opens the splash screen.
        Intent intent_to_launch = new Intent(getApplicationContext(), SplashActivity.class);

        intent_to_launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), random_id, intent_to_launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);


        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(Html.fromHtml(Alert, Html.FROM_HTML_MODE_COMPACT));

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        mBuilder.setSmallIcon(R.drawable.ic_notif_icon);
        mBuilder.setStyle(bigTextStyle);
        // Ongoing keeps it from being swiped away; setOnlyAlertOnce keeps re-posts under id 0
        // silent.
        mBuilder.setOngoing(true);
        mBuilder.setContentIntent(mPendingIntent);
        mBuilder.setOnlyAlertOnce(true);
        mBuilder.setGroup("GROUP");
        mBuilder.setSound(soundUri);
        mBuilder.setColor(Config.GREEN);
        mBuilder.setGroupSummary(true);

        notificationManager.notify(0, mBuilder.build());
    }

    /**
     * Removes this screen's location listener; failures are only logged.
     */
    private void stopLocationUpdates() {
        try {
            if (locationManager != null) {
                //noinspection MissingPermission
                locationManager.removeUpdates(mCustomLocationListener);
            }
        } catch (Exception e) {
            Log.e("Screen activity stop location", e.toString());
        }
    }

    private void unRegisterNetReceiver() {
    }

    /**
     * Sends a request for each firstLayer key with no stored dbObject row; the response is not
     * handled here.
     */
    private void updateDataBase() {
        UserRequestParam param = new UserRequestParam();
        param.UserUUIDCur = Config.getUserUUID();

        for (String str : firstLayer) {
            RealmQuery<dbObject> query = realService.realm.where(dbObject.class);
            query.equalTo("key", str);
            if (query.findAll().size() < 1) {
                new BaseApiService().post(str, true, param, response -> {
                });
            }
        }
    }

    /**
     * Gathers device data into the shared params and uploads it with saveTelemetry. Only an
     * unchanged connection description skips the upload; an exception inside the main block is
     * logged, and the upload still goes out with the fields set so far.
     */
    private void writeTelemetry() {
        if (Config.DeviceIP == null) {
            try {
                // The first lookup runs on a new thread because InetAddress.getLocalHost may
                // resolve names, which the main thread does not allow; this call may upload before
                // it ends, so the address shows from the next upload on.
                new Thread(() -> {
                    try {
                        params.DeviceLocalIP = Config.DeviceIP = InetAddress.getLocalHost().getHostAddress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
            } catch (Exception ignored) {
            }
        } else {
            params.DeviceLocalIP = Config.DeviceIP;
        }

        try {
            SensorManager sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            Sensor LightSensorValue = sm.getDefaultSensor(Sensor.TYPE_LIGHT);
            Sensor ProximitySensorValue = sm.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            // Stores each sensor's maximum range, not a current reading; a missing sensor throws
            // and the earlier values stay.
            params.Proximity = ProximitySensorValue.getMaximumRange();
            params.Light = LightSensorValue.getMaximumRange();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int Realmkb, Cashkb;
            ContextWrapper contextWrapper = new ContextWrapper(this);
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
                params.LinkSpeed = wifiManager.getConnectionInfo().getLinkSpeed();
            }

            // Without a default, Settings.Global.getInt throws when the key is absent, which skips
            // the rest of the block.
            params.Zen_mode = Settings.Global.getInt(this.getContentResolver(), "zen_mode");

            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            params.isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;

            TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            String simOperatorName = null;

            // For Android 9 and above.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                simOperatorName = telephonyManager.getNetworkOperatorName();
                params.SimCarrier1 = String.valueOf(simOperatorName);
            }

            Realm realm = Realm.getDefaultInstance();
            if (realm != null) {
                long fileSize = new File(realm.getPath()).length();
                // Whole kilobytes by integer division: a 5,000,000-byte file gives 4882.
                Realmkb = Integer.parseInt(String.valueOf(fileSize / 1024));
                realm.close();
            } else {
                Realmkb = 0;
            }

            File storageDir = new File(this.getFilesDir(), "images");
            try {
                Cashkb = (int) (folderSize(storageDir) / 1024);
            } catch (Exception e) {
                e.printStackTrace();
                Cashkb = 0;
            }


            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            // String.valueOf gives "null" when there is no active network, so going offline counts
            // as a change and triggers an upload.
            String Connectiontype = String.valueOf(netInfo);


            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                Config.APP_VERSION = packageInfo != null ? packageInfo.versionName : null;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("Screen activity pInfo", e.toString());
            }



            // Local device time to the second, with no zone offset.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            String date = format.format(Calendar.getInstance().getTime());

            // Skip the upload when the connection type has not changed
            if (Connectiontype.equals(params.Connectiontype)) {
                return;
            }

            // These fields are set only when an upload follows.
            params.DeviceID = Config.getDeviceID();
            params.DeviceIP = DeviceIP.getIPAddress(true);
            params.Realmkb = Realmkb;
            params.Cashkb = Cashkb;
            params.Connectiontype = Connectiontype;


            params.versionSDK = Build.VERSION.SDK_INT;
            params.DeviceName = getDeviceName();
            params.DeviceTime = date;
            params.Serial = Build.SERIAL;
            params.Model = Build.MODEL;
            params.Manufacture = Build.MANUFACTURER;
            params.SystemBoard = Build.BOARD;
            params.FingerPrint = String.valueOf(Build.FINGERPRINT);
            params.VersionApp = Config.APP_VERSION;
            // A release such as "13" parses; a dotted release throws here, so Host and Brand keep
            // their earlier values for that upload.
            params.VersionCode = Integer.parseInt(Build.VERSION.RELEASE);
            params.Host = Build.HOST;
            params.Brand = Build.BRAND;

        } catch (Exception e) {
            Log.e("Screen activity pInfo", e.toString());
        }

        vm.saveTelemetry(params, null);
    }

    /**
     * Click on the drawer's avatar: opens the personal page and closes the drawer. Also used by
     * ClickActionHandler.
     */
    public static void avatarClick(ScreenActivity activity, View v) {
        activity.goToPersonalFragment(null, null);
        activity.mDrawer.close();
    }
}
