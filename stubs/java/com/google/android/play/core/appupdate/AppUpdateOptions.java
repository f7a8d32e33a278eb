// Stand-in for Play in-app updates (com.google.android.play:app-update is not served): the options of an update flow, its AppUpdateType.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.AppUpdateType;

public final class AppUpdateOptions {
  private final int appUpdateType;

  private AppUpdateOptions(int appUpdateType) {
    this.appUpdateType = appUpdateType;
  }

  public static AppUpdateOptions defaultOptions(int appUpdateType) {
    if (appUpdateType != AppUpdateType.FLEXIBLE && appUpdateType != AppUpdateType.IMMEDIATE) {
      throw new IllegalArgumentException("Unsupported app update type: " + appUpdateType);
    }
    return new AppUpdateOptions(appUpdateType);
  }

  public int appUpdateType() {
    return appUpdateType;
  }
}
