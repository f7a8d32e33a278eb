package com.ixravo.ixravo.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixravo.ixravo.adapter.DataSyncAdapter;

/**
 * Hands the system the binder of DataSyncAdapter for the com.ixravo.ixravo.datasync authority.
 */
public class DataSyncService extends Service {
    private static DataSyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (DataSyncService.class) {
            if (syncAdapter == null) {
                syncAdapter = new DataSyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
