// Stand-in for Play in-app updates (com.google.android.play:app-update is not served): makes the update manager, which finds no update (the app is not installed from Play here).
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
  private AppUpdateManagerFactory() {}

  public static AppUpdateManager create(Context context) {
    return new NoUpdateManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
  }
}
