/*
 * Contract for an update service: fetch update info as a Task, register an install-state listener,
 * and start an update for an AppUpdateInfo from an Activity, which may throw SendIntentException.
 */
package appupdate;

import android.app.Activity;
import android.content.IntentSender;

public interface AppUpdateService {
    com.google.android.gms.tasks.Task getInfoTask();

    void registerListener(com.google.android.play.core.install.InstallStateUpdatedListener listener);

    boolean startUpdate(AppUpdateInfo appUpdateInfo, Activity activity) throws IntentSender.SendIntentException;
}
