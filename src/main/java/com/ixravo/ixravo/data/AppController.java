/*
 * Application subclass that sets up shared process state when the app starts. In onCreate it
 * registers itself for activity lifecycle callbacks and keeps the application context in a static
 * field for code that has no Context. It then swaps the system typeface slots for Montserrat asset
 * fonts and sets a one-time init flag. It also gives CameraX its Camera2 default configuration.
 * Finally, it offers static get and set access to one integer in private preferences, which
 * depends on onCreate having run first.
 */
package com.ixravo.ixravo.data;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.camera.camera2.Camera2Config;

import com.ixravo.ixravo.services.FontsOverride;

import androidx.camera.core.CameraXConfig;

public class AppController extends Application implements Application.ActivityLifecycleCallbacks, CameraXConfig.Provider {

    public static Boolean isCashing = false;
    private AccountManager accountManager;
    private Account account;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        // Until this runs, getAppContext returns null, so setTranslateQ and getTranslateQ would
        // throw a NullPointerException.
        context = getApplicationContext();
        // Each call maps a system typeface slot name to an asset font; MONOSPACE gets the regular
        // weight and the other slots get light.
        FontsOverride.setDefaultFont(this, "DEFAULT", "montserrat_light.ttf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "montserrat_regular.ttf");
        FontsOverride.setDefaultFont(this, "SERIF", "montserrat_light.ttf");
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "montserrat_light.ttf");
        AppController.postInitApplication();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    private static Context context;
    /**
     * Volatile so that a flag set on one thread is seen by the others.
     */
    private static volatile boolean applicationInited = false;

    public static Context getAppContext() {
        return AppController.context;
    }

    /**
     * Stores qq under a preferences file and a key that are both named TranslitListQ. apply writes
     * to disk in the background, but it updates the in-memory value at once, so the read-back
     * below prints qq.
     */
    public static void setTranslateQ(int qq){
        SharedPreferences sharedPrefs = getAppContext().getSharedPreferences("TranslitListQ", Context.MODE_PRIVATE);
        SharedPreferences.Editor spEditor = sharedPrefs.edit();

        spEditor.putInt("TranslitListQ", qq);
        spEditor.apply();

        System.out.println("translitListQ 2 " + sharedPrefs.getInt("TranslitListQ",0));
    }

    /**
     * Returns 0 when no value has been stored yet.
     */
    public static int getTranslateQ(){
        SharedPreferences sharedPrefs = getAppContext().getSharedPreferences("TranslitListQ", Context.MODE_PRIVATE);
        return sharedPrefs.getInt("TranslitListQ",0);
    }

    public static void postInitApplication() {
        // Only the first call changes the flag; later calls return at once.
        if (applicationInited) {
            return;
        }
        applicationInited = true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (account != null) {
            account = null;
        }
        if (accountManager != null) {
            accountManager = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        System.out.println("onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        System.out.println("onActivityDestroyed");
    }

    /**
     * Because the class implements CameraXConfig.Provider, CameraX takes its configuration from
     * here, using the Camera2 backend defaults.
     */
    @Override
    public CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }
}
