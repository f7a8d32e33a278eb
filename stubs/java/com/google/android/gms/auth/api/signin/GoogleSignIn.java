// Stand-in for Google Sign-In's entry point (play-services-auth is not served; GoogleSignInOptions and GoogleSignInAccount come served with play-services-base): signs in the account the run names, or answers that the user cancelled.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * There is no Google account picker here. The sign-in activity's result is read from the Intent
 * the app gets back in onActivityResult:
 * <ul>
 *   <li>an account put under the extra "googleSignInAccount" (as the real result carries it) is
 *       the one signed in;</li>
 *   <li>otherwise the account named by the system properties {@code google.signin.id} (required)
 *       and {@code google.signin.email}, {@code .displayName}, {@code .givenName},
 *       {@code .familyName}, {@code .photoUrl}, {@code .idToken}, {@code .serverAuthCode}, set by a
 *       test or on the command line; the ID token, email and server auth code are kept only if the
 *       options asked for them, and the names and photo only with the profile scope;</li>
 *   <li>with neither, the task fails with SIGN_IN_CANCELLED (12501), as when the user backs out.</li>
 * </ul>
 * The options are those of the result Intent's "config" extra, or else of the last sign-in Intent
 * made. A null Intent fails with the internal-error status, as the real client does.
 */
public final class GoogleSignIn {
  /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED. */
  static final int SIGN_IN_CANCELLED = 12501;
  static final String EXTRA_ACCOUNT = "googleSignInAccount";
  static final String EXTRA_OPTIONS = "config";
  static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

  /** The options of the last sign-in Intent made, for a result Intent that doesn't carry them. */
  static volatile GoogleSignInOptions lastRequested;

  private GoogleSignIn() {}

  public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
    return new GoogleSignInClient(activity, options);
  }

  public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
    return new GoogleSignInClient(context, options);
  }

  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
    if (data == null) {
      return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
    }
    GoogleSignInAccount account = data.getParcelableExtra(EXTRA_ACCOUNT);
    if (account == null) {
      GoogleSignInOptions options = data.getParcelableExtra(EXTRA_OPTIONS);
      if (options == null) {
        options = lastRequested != null ? lastRequested : GoogleSignInOptions.DEFAULT_SIGN_IN;
      }
      account = namedAccount(options);
    }
    if (account == null) {
      return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
    }
    return Tasks.forResult(account);
  }

  /** The account the system properties name, with what the options asked for; null if none. */
  static GoogleSignInAccount namedAccount(GoogleSignInOptions options) {
    String id = System.getProperty("google.signin.id");
    if (id == null || id.isEmpty()) {
      return null;
    }
    boolean email = false;
    boolean profile = false;
    JSONArray scopes = new JSONArray();
    for (com.google.android.gms.common.api.Scope scope : options.getScopes()) {
      String uri = scope.getScopeUri();
      scopes.put(uri);
      email |= "email".equals(uri);
      profile |= "profile".equals(uri);
    }
    try {
      JSONObject json = new JSONObject();
      json.put("id", id);
      putIf(json, options.isIdTokenRequested(), "tokenId", "google.signin.idToken");
      putIf(json, email, "email", "google.signin.email");
      putIf(json, profile, "displayName", "google.signin.displayName");
      putIf(json, profile, "givenName", "google.signin.givenName");
      putIf(json, profile, "familyName", "google.signin.familyName");
      putIf(json, profile, "photoUrl", "google.signin.photoUrl");
      putIf(json, options.isServerAuthCodeRequested(), "serverAuthCode", "google.signin.serverAuthCode");
      // An hour from now, in seconds, as a fresh sign-in gives.
      json.put("expirationTime", System.currentTimeMillis() / 1000 + 3600);
      json.put("obfuscatedIdentifier", id);
      json.put("grantedScopes", scopes);
      // The served GoogleSignInAccount has no public constructor; this is its JSON factory, the
      // one the real play-services-auth uses to restore a stored account.
      return GoogleSignInAccount.zab(json.toString());
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void putIf(JSONObject json, boolean wanted, String key, String property) throws JSONException {
    String value = System.getProperty(property);
    if (wanted && value != null) {
      json.put(key, value);
    }
  }
}
