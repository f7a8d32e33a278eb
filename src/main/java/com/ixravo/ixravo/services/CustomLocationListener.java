/*
 * Keeps Config.mLocation at the latest fix and sends the user's position to the geo API at most
 * once per minute; the other listener callbacks do nothing.
 */
package com.ixravo.ixravo.services;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;

import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.model.Users.SaveUserGeo;

public class CustomLocationListener implements LocationListener {
    private final BaseApiService service=new BaseApiService();
    private boolean waitOnExec=false;
    public void onLocationChanged(final Location mLocation) {
        // This is updated before the throttle check, so the stored location stays current even
        // when no request is sent.
        Config.mLocation = mLocation;
        try {
            if(waitOnExec){
                return;
            }
            waitOnExec=true;
            // Clears the flag after 60 000 ms; new Handler() uses the calling thread's looper. Any
            // exception here is swallowed, and the server's response is ignored.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    waitOnExec=false;
                }
            }, 1000*60);
            SaveUserGeo geo=new SaveUserGeo();
            geo.UserUUIDCur=Config.getUserUUID();
            geo.UserLatitude=mLocation.getLatitude();
            geo.UserLongitude=mLocation.getLongitude();

            service.post(Config.api_SaveUserGeo,false,geo, new ResponseListener() {
                @Override
                public void onResponse(String response) {

                }
            });
        } catch (Exception e){

        }

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
