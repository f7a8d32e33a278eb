/*
 * Callback for an update-info request that keeps the requesting UpdateServiceClient, under two
 * fields, and the TaskCompleter to settle. It also builds an i20 with a fixed label.
 */
package appupdate;

import com.google.android.gms.internal.ads.i20;

import internal.CallbackStub;

import tasks.TaskCompleter;

public final class RequestInstallCallback
        extends CallbackStub {

    public final UpdateServiceClient parentManager;

    public final i20 installCallback;

    public final TaskCompleter completer;

    public final UpdateServiceClient managerRef;

    public RequestInstallCallback(UpdateServiceClient parentManager, TaskCompleter completer, String packageName) {
        super();
        this.parentManager = parentManager;
        this.installCallback = new i20("OnRequestInstallCallback", 1);
        this.managerRef = parentManager;
        this.completer = completer;
    }

}
