/*
 * Runs on each sync of this adapter to refresh the push registration of the signed-in device. A
 * run logs a "notif_received" analytics event, reads the session auth token from the account
 * manager, then asks Firebase Messaging for its token. In that callback it sends both tokens, the
 * current user, device id and app version through SignInViewModel.writeFBT.
 */
package com.ixravo.ixravo.adapter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.services.BaseApiService;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import io.realm.Realm;

import java.io.IOException;

public class AliveSyncAdapter extends AbstractThreadedSyncAdapter {

  ContentResolver contentResolver;

  private final SignInViewModel sVm = new SignInViewModel();
  private Context mContext;
  private FirebaseAnalytics mFirebaseAnalytics;

  private String userUUID;

  public AliveSyncAdapter(Context context, boolean autoInitialize) {
    super(context, autoInitialize);
    contentResolver = context.getContentResolver();
    mContext = context;

    // The user is read here; each token write reads the current user again.
    userUUID = Config.getUserUUID();
    Realm.init(mContext);

    try {
      Realm.init(mContext);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns null when there is no future, when the result has no auth token key, or on any
   * exception; getResult blocks until the account manager answers.
   */
  private String getAuthToken() {
    String token = null;
    try {
      AccountManagerFuture<Bundle> fe = BaseApiService.accountManager.getAuthToken(BaseApiService.account, "SessionUUID", null, null, null, null);
      if (fe != null && fe.getResult().getString(AccountManager.KEY_AUTHTOKEN) != null)
        token = fe.getResult().getString(AccountManager.KEY_AUTHTOKEN);
    } catch (AuthenticatorException | IOException | OperationCanceledException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return token;
  }

  private void writeFBToken(String token, String key) {
    userUUID = Config.getUserUUID();
    sVm.writeFBT(userUUID, Config.getDeviceID(), token, key, null, Config.APP_VERSION);
  }

  private void saveFBToken() {
    // Created once per adapter instance and reused by later syncs.
    if (mFirebaseAnalytics == null) {
      mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
    }

    Bundle b = new Bundle();
    mFirebaseAnalytics.logEvent("notif_received", b);

    // The auth token is read before the asynchronous messaging request, so the callback sends the
    // value from this moment.
    String token = getAuthToken();
    // The write only happens in the success listener; if getting the messaging token fails,
    // nothing is sent on this run.
    FirebaseMessaging.getInstance().getToken().addOnSuccessListener(key -> writeFBToken(token, key));
  }

  @Override
  public void onPerformSync(Account account, Bundle bundle, String s, ContentProviderClient contentProviderClient, SyncResult syncResult) {
    saveFBToken();
  }
}
