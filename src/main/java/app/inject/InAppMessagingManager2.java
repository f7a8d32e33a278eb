/*
 * Works out whether automatic data collection is on, using an atomic default seeded from the core
 * app and subscribing an EventListener to the bus at construction. isDataCollectionEnabled reaches
 * the application only through the settings store's core app and calls ensureActive before every
 * context lookup. The atomic default is returned only when neither the private shared preferences
 * nor the manifest metadata carry a setting.
 */
package app.inject;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.util.concurrent.atomic.AtomicBoolean;

import app.bus.EventBus;
import app.core.CoreApp;

public final class InAppMessagingManager2 {
  /**
   * The fallback answer; an AtomicBoolean lets it be read and written without locking.
   */
  public final AtomicBoolean enabled;
  public final SettingsStore settings;
   public InAppMessagingManager2(
      CoreApp firebaseApp,
      SettingsStore settings,
      EventBus eventBus) {
    this.settings = settings;
    this.enabled = new AtomicBoolean(firebaseApp.isCollectionEnabledByDefault());
    eventBus.subscribe(new EventListener(this));
  }
  /**
   * Whether automatic data collection is enabled: the stored "auto_init" preference wins,
   * then the manifest metadata flag, then the default given at construction.
   */
  public final boolean isDataCollectionEnabled() {
    SettingsStore store = settings;
    CoreApp app = store.firebaseApp;
    app.ensureActive();
    Context context = (Application) app.applicationContext;
    boolean hasManifestFlag = false;
    // Whether the key is present, not its value, decides if the stored preference is used.
    boolean contains = context.getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE)
        .contains("auto_init");
    boolean result = true;
    if (contains) {
      CoreApp prefsApp = store.firebaseApp;
      prefsApp.ensureActive();
      SharedPreferences sharedPreferences = ((Application) prefsApp.applicationContext)
          .getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE);
      // The key is checked again on a fresh handle. If it is present, its value is returned with
      // true as the default; otherwise result, which is still true, is returned.
      return sharedPreferences.contains("auto_init") ? sharedPreferences.getBoolean("auto_init", true) : result;
    }
    CoreApp metaApp = store.firebaseApp;
    metaApp.ensureActive();
    Context metaContext = (Application) metaApp.applicationContext;
    try {
      PackageManager packageManager = metaContext.getPackageManager();
      if (packageManager != null) {
        // 128 is PackageManager.GET_META_DATA, which is needed for applicationInfo.metaData to be
        // filled in.
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(metaContext.getPackageName(), 128);
        if (applicationInfo != null) {
          BaseBundle metaData = applicationInfo.metaData;
          if (metaData != null
              && metaData.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) {
            hasManifestFlag = true;
          }
        }
      }
    } catch (PackageManager.NameNotFoundException ignored) {}
    // The metadata is fetched a second time to read the value; if the key is gone by then, result
    // stays true.
    if (hasManifestFlag) {
      CoreApp flagApp = store.firebaseApp;
      flagApp.ensureActive();
      Context flagContext = (Application) flagApp.applicationContext;
      try {
        PackageManager packageManager = flagContext.getPackageManager();
        if (packageManager != null) {
          ApplicationInfo applicationInfo = packageManager.getApplicationInfo(flagContext.getPackageName(), 128);
          if (applicationInfo != null) {
            BaseBundle metaData = applicationInfo.metaData;
            if (metaData != null
                && metaData.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) {
              // BaseBundle.getBoolean returns false when the key holds a value that is not a
              // boolean.
              result = applicationInfo.metaData.getBoolean("firebase_inapp_messaging_auto_data_collection_enabled");
            }
          }
        }
      } catch (PackageManager.NameNotFoundException ignored) {}
      return result;
    }
    return enabled.get();
  }
}
