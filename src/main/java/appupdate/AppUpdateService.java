package appupdate;

import android.app.Activity;
import android.content.IntentSender;

public interface AppUpdateService {
    tasks.PendingTask getInfoTask();

    void registerListener(listeners.UpdateStateListener listener);

    /**
     * Throws SendIntentException when the update intent cannot be sent from the activity.
     */
    boolean startUpdate(AppUpdateInfo appUpdateInfo, Activity activity) throws IntentSender.SendIntentException;
}
