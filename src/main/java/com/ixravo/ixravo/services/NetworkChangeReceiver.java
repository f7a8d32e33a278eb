package com.ixravo.ixravo.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.database.FirebaseDatabase;

/**
 * Updates the global online flag and switches the realtime database online or offline whenever the
 * active network type changes.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Static, so it survives across receiver instances. A broadcast with an unchanged type name is
     * ignored.
     */
    private static String typeName;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conn.getActiveNetworkInfo();


        boolean noConnectivity = true;
        String name = null;
        try {
            // No active network, a disconnected network, or a GSM or HSCSD network that is
            // connected or connecting, counts as offline. Anything else counts as online.
            if (((conn.getActiveNetworkInfo() == null || conn.getActiveNetworkInfo().getTypeName().equals("GSM") || conn.getActiveNetworkInfo().getTypeName().equals("HSCSD")) && (activeNetwork == null || activeNetwork.isConnectedOrConnecting())) || !activeNetwork.isConnectedOrConnecting()) {
                noConnectivity = true;
            } else {
                noConnectivity = false;
            }

            if (conn.getActiveNetworkInfo() != null && conn.getActiveNetworkInfo().getTypeName() != null && conn.getActiveNetworkInfo().isConnectedOrConnecting()) {
                name = conn.getActiveNetworkInfo().getTypeName();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        // A null name always passes this check, so the offline switch repeats on every broadcast
        // while there is no connected network.
        if (name==null || !name.equals(typeName)) {
            typeName = name;
            changeConnection(!noConnectivity);

            // Switch the realtime database online or offline
            if (!noConnectivity) {
                FirebaseDatabase.getInstance().goOnline();
            } else {
                FirebaseDatabase.getInstance().goOffline();
            }

            connectToWiFi(activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI);
        }
    }

    public void changeConnection(boolean haveInternetConnection) {
        BaseApiService.haveInternetConnection = haveInternetConnection;
    }

    public void connectToWiFi(boolean connectedToWiFi) {

    }
}
