// Stand-in for the Facebook SDK's FacebookSdk (the SDK is replaced here): the application and the app id of the manifest's meta-data; nothing is sent to Facebook.
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class FacebookSdk {
  public static final String APPLICATION_ID_PROPERTY = "com.facebook.sdk.ApplicationId";
  private static Context applicationContext;
  private static boolean autoInit, autoLogAppEvents, fullyInitialized;

  private FacebookSdk() {}

  public static void sdkInitialize(Context context) {
    applicationContext = context.getApplicationContext();
  }

  public static boolean isInitialized() {
    return getApplicationContext() != null;
  }

  /** The application: the one given to sdkInitialize, else the process's (the SDK's init provider would have given it). */
  public static Context getApplicationContext() {
    if (applicationContext == null) {
      try {
        applicationContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("no application", e);
      }
    }
    return applicationContext;
  }

  /** The manifest's meta-data com.facebook.sdk.ApplicationId. */
  public static String getApplicationId() {
    Context context = getApplicationContext();
    try {
      ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      Object id = info.metaData == null ? null : info.metaData.get(APPLICATION_ID_PROPERTY);
      return id == null ? null : String.valueOf(id);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  public static void setAutoInitEnabled(boolean flag) {
    autoInit = flag;
  }

  public static boolean getAutoInitEnabled() {
    return autoInit;
  }

  public static void setAutoLogAppEventsEnabled(boolean flag) {
    autoLogAppEvents = flag;
  }

  public static boolean getAutoLogAppEventsEnabled() {
    return autoLogAppEvents;
  }

  public static void fullyInitialize() {
    fullyInitialized = true;
  }

  public static boolean isFullyInitialized() {
    return fullyInitialized;
  }
}
