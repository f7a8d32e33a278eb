package com.ixravo.ixravo;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;
import com.ixravo.ixravo.activity.MaineActivity;
import com.ixravo.ixravo.model.Users.UserResponse;
import com.ixravo.ixravo.services.BaseApiService;

import backend.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app as a user starts it: the backend stand-in up, the launcher from the manifest, and
 * each activity the app starts after it, with the main looper run as the device would.
 */
public final class AppRun {
    public static Backend backend;
    public Activity current;
    /** The screens started, the last on top; when the top one finishes, the one below it shows. */
    private final List<Activity> stack = new ArrayList<>();

    /** Starts the backend and points the app at it; call before the app's Config is loaded. */
    public static Backend startBackend() {
        backend = Backend.start();
        System.setProperty("ixravo.api.url", backend.baseUrl());
        return backend;
    }

    /** The stored file with this UUID, or null, read while the backend is not writing it. */
    public static Object media(String uuid) {
        synchronized (backend) {
            return backend.store.media(uuid);
        }
    }

    /** An account already on the device, as a sign-in left it. */
    public static void signedIn(String userUUID) {
        UserResponse account = new UserResponse();
        account.UserUUID = userUUID;
        account.SessionUUID = backend.openSession(userUUID);
        BaseApiService.setAccount(account);
        // BaseApiService keeps the first test's AccountManager in a static; a later test's device holds the same account
        for (AccountManager device : new AccountManager[]{BaseApiService.accountManager, AccountManager.get(RuntimeEnvironment.getApplication())}) {
            device.addAccountExplicitly(BaseApiService.account, userUUID, null);
            device.setPassword(BaseApiService.account, userUUID);
        }
    }

    /** The app started with userUUID's session on the device, run until home is on screen. */
    public static AppRun home(String userUUID) throws Exception {
        signedIn(userUUID);
        return launch().untilOn(MaineActivity.class, 30000);
    }

    /** Launches the manifest's launcher activity, after the providers a process start creates. */
    public static AppRun launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** A link the user taps: the system starts the activity that the manifest names for it. */
    public static AppRun openLink(String link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo;
        return open(view.setClassName(target.packageName, target.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @SuppressWarnings("unchecked")
    private static AppRun open(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        AppRun run = new AppRun();
        run.start(intent);
        return run;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(type, intent).setup().visible().get();
        stack.add(current);
    }

    /** Runs the app until the condition holds, following the activities it starts and finishes. */
    public AppRun until(BooleanSupplier done, long millis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there; on screen: " + current.getClass().getSimpleName() + " " + texts());
            }
            shadowOf(Looper.getMainLooper()).idle();
            List<Intent> started = new ArrayList<>(); // Robolectric hands the last one out first
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, next);
            for (Intent next : started) {
                if (next.getComponent() != null) start(next);
            }
            if (current.isFinishing() && stack.remove(current) && !stack.isEmpty()) current = stack.get(stack.size() - 1);
        }
        return this;
    }

    /** Runs the app for a while, as a user waiting on the screen. */
    public AppRun settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        return until(() -> System.currentTimeMillis() > end, millis + 1000);
    }

    /** Lets the app's clock run on by millis, e.g. for a delayed post or a timer, then follows the app. */
    public AppRun later(long millis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        return settle(100);
    }

    /** The condition, with the device clock moved on 100 ms at each look (for the app's delayed posts and timers). */
    public static BooleanSupplier later(BooleanSupplier done) {
        return () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return done.getAsBoolean();
        };
    }

    public AppRun untilOn(Class<? extends Activity> screen, long millis) throws Exception {
        return until(() -> screen.isInstance(current), millis);
    }

    /** The person presses back on the screen once it is on top. */
    public AppRun back(Class<? extends Activity> screen) throws Exception {
        untilOn(screen, 30000).current.onBackPressed();
        return this;
    }

    /**
     * Taps a view as a person does: scrolled to, as a person scrolls, it must be shown on the
     * screen, at least 8 px each way, and enabled; else the tap fails, saying why. A list's row is
     * taken by its list, as the row's choice.
     */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = view.getRootView();
        Rect shown = new Rect();
        String name = view.getClass().getSimpleName() + " " + view.getId();
        try {
            name = view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // a view without a resource id is named by its type
        }
        if (!view.isShown()) throw new AssertionError(name + " is not shown");
        if (!view.getGlobalVisibleRect(shown) || !shown.intersect(0, 0, screen.getWidth(), screen.getHeight())) {
            throw new AssertionError(name + " lies off the screen");
        }
        if (shown.width() < 8 || shown.height() < 8) throw new AssertionError(name + " is " + shown.width() + "x" + shown.height() + " px on screen");
        if (!view.isEnabled()) throw new AssertionError(name + " is disabled");
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            // a list's row: the list takes the tap as that row's choice
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int at = list.getPositionForView(view);
            list.performItemClick(view, at, list.getItemIdAtPosition(at));
        } else {
            view.performClick();
        }
    }

    /**
     * Runs the screen for millis as a device's display does, a frame at a time: the clock moves
     * on and the screen is drawn, so what moves as it is drawn (a pager turning a page, a drawer
     * sliding) comes to rest.
     */
    public AppRun frames(long millis) {
        View screen = current.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            screen.draw(canvas);
        }
        return this;
    }

    /** Waits, drawing the screen's frames, until the pager that holds the page has slid to it. */
    public AppRun slid(View page) throws Exception {
        ViewPager pager = (ViewPager) page.getParent();
        return until(() -> {
            frames(100);
            return page.getLeft() == pager.getScrollX();
        }, 10000);
    }

    /** A finger drawn slowly across the screen, held still before it lifts (no fling). */
    public AppRun drag(float x0, float y0, float x1, float y1) {
        View screen = current.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 20; i++) {
            frames(16);
            screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 20, y0 + (y1 - y0) * i / 20, 0));
        }
        frames(200);
        screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
        return frames(500);
    }

    /**
     * The drawer's row of a menu item, reached as a person does: the drawer swiped open from the
     * screen's left edge, then its list swiped up until the row is there.
     */
    public View drawerRow(MenuItem item) {
        View screen = current.getWindow().getDecorView();
        int w = screen.getWidth(), h = screen.getHeight();
        drag(2, h / 2f, w - 2, h / 2f);
        if (!current.<DrawerLayout>findViewById(R.id.drawer_layout).isOpen()) throw new AssertionError("the drawer did not open");
        ViewGroup list = (ViewGroup) current.<ViewGroup>findViewById(R.id.nvView).getChildAt(0);
        for (int swipes = 0; ; swipes++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row instanceof NavigationMenuItemView && ((NavigationMenuItemView) row).getItemData() == item) return row;
            }
            if (swipes == 4) throw new AssertionError(item.getTitle() + " is not in the drawer");
            drag(w / 4f, h * 0.8f, w / 4f, h * 0.3f);
        }
    }

    /** Taps the drawer's row of the menu item as a person does, and lets the drawer close and act. */
    public AppRun drawer(int item) {
        tap(drawerRow(current.<NavigationView>findViewById(R.id.nvView).getMenu().findItem(item)));
        return frames(500);
    }

    /** The texts now shown, in view order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts shown in a view, e.g. a bottom sheet's. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Draws the screen into a PNG. */
    public File screenshot(String name) throws Exception {
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
