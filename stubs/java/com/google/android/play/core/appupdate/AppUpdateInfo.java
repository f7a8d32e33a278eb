// Stand-in for Play in-app updates (com.google.android.play:app-update is not served): what Play answered about an update of the app.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateInfo {
  private final String packageName;
  private final int updateAvailability;
  private final int installStatus;

  AppUpdateInfo(String packageName, int updateAvailability, int installStatus) {
    this.packageName = packageName;
    this.updateAvailability = updateAvailability;
    this.installStatus = installStatus;
  }

  /** An UpdateAvailability value. */
  public int updateAvailability() {
    return updateAvailability;
  }

  /** An update type is allowed only for an update that is available. */
  public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
    return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
  }

  @Override
  public String toString() {
    return "AppUpdateInfo{packageName=" + packageName + ", updateAvailability=" + updateAvailability
        + ", installStatus=" + installStatus + "}";
  }
}
