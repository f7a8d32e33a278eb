// Stand-in for the Facebook SDK's LoginButton (the SDK is replaced here): a button that logs in through LoginManager with the permissions set on it and tells the callback registered on it.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoginButton extends Button {
  private List<String> permissions = new ArrayList<>();

  public LoginButton(Context context) {
    this(context, null);
  }

  public LoginButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setText("Continue with Facebook");
    super.setOnClickListener(v -> LoginManager.getInstance().logInWithReadPermissions(activity(), permissions));
  }

  public void setPermissions(String... permissions) {
    this.permissions = new ArrayList<>(Arrays.asList(permissions));
  }

  public void setPermissions(List<String> permissions) {
    this.permissions = new ArrayList<>(permissions);
  }

  public List<String> getPermissions() {
    return permissions;
  }

  public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    LoginManager.getInstance().registerCallback(callbackManager, callback);
  }

  private Activity activity() {
    Context c = getContext();
    while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
    return (Activity) c;
  }
}
