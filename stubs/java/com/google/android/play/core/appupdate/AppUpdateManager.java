// Stand-in for Play in-app updates (com.google.android.play:app-update is not served): asks Play whether an update is available and starts its flow.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public interface AppUpdateManager {
  Task<AppUpdateInfo> getAppUpdateInfo();

  /** True if the update flow was started, which it is only for an update the info allows. */
  boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode)
      throws IntentSender.SendIntentException;

  void unregisterListener(InstallStateUpdatedListener listener);
}
