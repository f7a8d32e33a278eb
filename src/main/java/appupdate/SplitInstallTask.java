/*
 * A RemoteTask that runs one of two remote calls chosen by kind and ends the given TaskCompleter
 * through a callback or with an exception. Kind 0 treats owner as an UpdateServiceClient and
 * payload as a package-name String, and requests update info. Any other kind treats owner as a
 * PackServiceClient and payload as a list of module names, and asks for their downloads to be
 * cancelled. Both cases read the service from the client's serviceConnection, so that service must
 * be set before execute runs.
 */
package appupdate;

import android.os.Bundle;
import android.os.RemoteException;

import assetpacks.CancelDownloadsCallback;
import assetpacks.PackServiceClient;

import com.google.android.gms.internal.ads.i20;

import internal.InstallService;
import internal.PackService;
import internal.RemoteTask;

import java.util.ArrayList;
import java.util.List;

import tasks.TaskCompleter;

public final class SplitInstallTask
        extends RemoteTask {

    public final int kind;

    public final Object owner;

    public final Object payload;

    public final TaskCompleter task;

    /**
     * taskScheduler goes to RemoteTask. completer is the one handed to the callback or failed on
     * error. owner, payload and kind must match the case that execute picks.
     */
    public SplitInstallTask(Object delegate, TaskCompleter taskScheduler, Object listener, TaskCompleter completer, int kind) {
        super(taskScheduler);
        this.kind = kind;
        this.owner = delegate;
        this.payload = listener;
        this.task = completer;
    }

    @Override
    public final void execute() {
        int kind = this.kind;
        Object payload = this.payload;
        Object listener = this.owner;
        TaskCompleter completer = this.task;

        switch (kind) {
            case 0: {
                try {
                    InstallService service = (InstallService) ((UpdateServiceClient) listener).serviceConnection.service;

                    UpdateServiceClient client = (UpdateServiceClient) listener;

                    // The extras are built from the client and the same package name, and the
                    // callback receives the completer so it can settle the task when the service
                    // replies.
                    service.requestUpdateInfo(client.packageName, UpdateServiceClient.buildRequestExtras(client, (String) payload),
                            new RequestInstallCallback((UpdateServiceClient) listener, completer, (String) payload));
                } catch (RemoteException e) {
                    // On a RemoteException no callback is registered, so the task ends only
                    // through this logged RuntimeException that wraps it.
                    UpdateServiceClient.LOG.c("requestUpdateInfo(%s)", e, (String) payload);
                    completer.setException(new RuntimeException(e));
                }
            }
            break;

            default: {
                List list = (List) payload;
                i20 logger = PackServiceClient.LOG;

                // Each module name becomes its own Bundle under the key module_name, in list
                // order. For example, ["a","b"] gives two bundles, and an empty list sends an
                // empty list.
                ArrayList arrayList = new ArrayList(list.size());

                for (String str : (List<String>) list) {
                    Bundle bundle = new Bundle();
                    bundle.putString("module_name", str);
                    arrayList.add(bundle);
                }

                try {
                    PackService service = (PackService) ((PackServiceClient) listener).serviceConnection.service;

                    service.cancelDownloads(
                            ((PackServiceClient) listener).packageName,
                            arrayList,
                            PackServiceClient.versionBundle(),
                            new CancelDownloadsCallback((PackServiceClient) listener, completer)
                    );
                } catch (RemoteException e) {
                    // As with kind 0, a RemoteException is logged and fails the task with a
                    // RuntimeException that wraps it.
                    i20 errorLogger = PackServiceClient.LOG;
                    Object[] args = {list};
                    errorLogger.c("cancelDownloads(%s)", e, args);
                    completer.setException(new RuntimeException(e));
                }

            }
            break;
        }
    }

}
