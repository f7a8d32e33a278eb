/*
 * Binds the account authenticator to the system: each bind creates a fresh AccountAuthenticator
 * for this service and returns its binder.
 */
package com.ixravo.ixravo.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixravo.ixravo.AccountAuthenticator;

public class AccountTypeService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        AccountAuthenticator authenticator = new AccountAuthenticator(this);
        return authenticator.getIBinder();
    }
}
