/*
 * Stores and reads string values by key in the private SharedPreferences file named SharedPref,
 * using the application context for each call.
 */
package com.ixravo.ixravo.services;

import android.content.SharedPreferences;

import com.ixravo.ixravo.data.AppController;

public class CashService {
    public String GetCash(String key) {
        SharedPreferences settings = AppController.getAppContext().getSharedPreferences("SharedPref", 0);
        return settings.getString(key, null);
    }

    public void RemoveCash(String key) {
        SharedPreferences settings = AppController.getAppContext().getSharedPreferences("SharedPref", 0);
        SharedPreferences.Editor edit = settings.edit();
        if (GetCash(key) != null) {
            edit.remove(key);
            edit.apply();
        }
    }

    /**
     * An existing key is first removed and applied through a separate editor, and then the new
     * value is put. The method returns true unless putting or applying throws.
     */
    public boolean SetCash(String key, String value) {
        SharedPreferences settings = AppController.getAppContext().getSharedPreferences("SharedPref", 0);
        SharedPreferences.Editor edit = settings.edit();
        if (GetCash(key) != null) {
            RemoveCash(key);
        }

        try {
            edit.putString(key, value);
            edit.apply();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
