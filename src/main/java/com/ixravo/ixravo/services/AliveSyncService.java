package com.ixravo.ixravo.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixravo.ixravo.adapter.AliveSyncAdapter;

/**
 * Hands the system the binder of AliveSyncAdapter for the com.ixravo.ixravo.alive authority.
 */
public class AliveSyncService extends Service {
    private static AliveSyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (AliveSyncService.class) {
            if (syncAdapter == null) {
                syncAdapter = new AliveSyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
