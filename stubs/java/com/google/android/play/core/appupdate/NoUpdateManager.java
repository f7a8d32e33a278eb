// Stand-in for Play in-app updates (com.google.android.play:app-update is not served): the manager create() gives, for an app Play doesn't know: no update is ever available, so no flow starts and no install runs.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

final class NoUpdateManager implements AppUpdateManager {
  private final Context context;

  NoUpdateManager(Context context) {
    this.context = context;
  }

  @Override
  public Task<AppUpdateInfo> getAppUpdateInfo() {
    return Tasks.forResult(new AppUpdateInfo(context.getPackageName(), UpdateAvailability.UPDATE_NOT_AVAILABLE,
        InstallStatus.UNKNOWN));
  }

  @Override
  public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
      int requestCode) {
    return appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(appUpdateType));
  }

  /** No install ever runs here, so no listener is ever told anything; there is nothing to drop. */
  @Override
  public void unregisterListener(InstallStateUpdatedListener listener) {}
}
