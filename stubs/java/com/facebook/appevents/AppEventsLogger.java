// Stand-in for the Facebook SDK's app events logger (the SDK is replaced here): events are written to the log, nothing is sent to Facebook.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
  private static final String TAG = "AppEventsLogger";

  private AppEventsLogger() {}

  public static AppEventsLogger newLogger(Context context) {
    return new AppEventsLogger();
  }

  public static void activateApp(Application application, String applicationId) {
    Log.d(TAG, "activateApp " + applicationId);
  }

  public void logEvent(String eventName) {
    logEvent(eventName, null);
  }

  public void logEvent(String eventName, Bundle parameters) {
    Log.d(TAG, eventName + " " + parameters);
  }

  public void logEvent(String eventName, double valueToSum, Bundle parameters) {
    Log.d(TAG, eventName + " " + valueToSum + " " + parameters);
  }
}
