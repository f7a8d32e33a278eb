// Stand-in for Google Sign-In's client (play-services-auth is not served): makes the sign-in Intent and signs out; see GoogleSignIn for which account a sign-in gives.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
  private final Context context;
  private final GoogleSignInOptions options;

  GoogleSignInClient(Context context, GoogleSignInOptions options) {
    this.context = context;
    this.options = options;
  }

  /**
   * The Intent the app starts for a result. It carries the options, so that the result built from
   * it (see GoogleSignIn.getSignedInAccountFromIntent) gives what they asked for.
   */
  public Intent getSignInIntent() {
    Intent intent = new Intent(GoogleSignIn.ACTION_SIGN_IN);
    intent.setPackage(context.getPackageName());
    intent.putExtra(GoogleSignIn.EXTRA_OPTIONS, options);
    GoogleSignIn.lastRequested = options;
    return intent;
  }

  /** Nothing is kept signed in between sign-ins here, so there is nothing to clear. */
  public Task<Void> signOut() {
    return Tasks.forResult(null);
  }
}
