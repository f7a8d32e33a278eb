// Stand-in for the Facebook SDK's LoginManager (the SDK is replaced here; facebook.com is not reached): a login signs in the Facebook user the run names with the system property facebook.login.id (token: facebook.login.token), or is cancelled when none is named.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * As with the SDK, the login's outcome comes back to the activity as an activity result with the
 * Login request code (0xface); the activity hands it to its CallbackManager, whose callback
 * (registerCallback) makes the token current and calls onSuccess, or onCancel.
 */
public class LoginManager {
  static final String EXTRA_TOKEN = "com.facebook.LoginFragment:Token";
  static final String EXTRA_USER = "com.facebook.LoginFragment:UserId";
  static final String EXTRA_PERMISSIONS = "com.facebook.LoginFragment:Permissions";

  public static final Companion Companion = new Companion();
  private static LoginManager instance;

  public static final class Companion {
    private Companion() {}

    public LoginManager getInstance() {
      return LoginManager.getInstance();
    }
  }

  public static synchronized LoginManager getInstance() {
    if (instance == null) instance = new LoginManager();
    return instance;
  }

  public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
        (resultCode, data) -> onActivityResult(resultCode, data, callback));
  }

  /**
   * The login screen's answer, posted on the main looper to the activity's onActivityResult: the
   * named user with the asked permissions, or a cancel.
   */
  public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    String user = System.getProperty("facebook.login.id");
    Intent data = null;
    if (user != null && !user.isEmpty()) {
      String token = System.getProperty("facebook.login.token", UUID.randomUUID().toString().replace("-", ""));
      data = new Intent().putExtra(EXTRA_TOKEN, token).putExtra(EXTRA_USER, user)
          .putExtra(EXTRA_PERMISSIONS, permissions == null ? new String[0] : permissions.toArray(new String[0]));
    }
    Intent result = data;
    int resultCode = data != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
    new Handler(Looper.getMainLooper()).post(() -> {
      try {
        Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onActivityResult.setAccessible(true);
        onActivityResult.invoke(activity, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), resultCode, result);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    });
  }

  public void logOut() {
    AccessToken.setCurrentAccessToken(null);
  }

  boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
    if (resultCode != Activity.RESULT_OK || data == null) {
      if (callback != null) callback.onCancel();
      return true;
    }
    Set<String> granted = new HashSet<>();
    for (String p : data.getStringArrayExtra(EXTRA_PERMISSIONS)) granted.add(p);
    AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN), FacebookSdk.getApplicationId(),
        data.getStringExtra(EXTRA_USER), granted, new Date(System.currentTimeMillis() + 60L * 24 * 3600 * 1000));
    AccessToken.setCurrentAccessToken(token);
    if (callback != null) callback.onSuccess(new LoginResult(token, granted, new HashSet<>()));
    return true;
  }
}
