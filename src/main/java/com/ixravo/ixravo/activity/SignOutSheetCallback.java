/*
 * Wires the sign-out confirmation sheet once the data-clearing call started by
 * ScreenActivity.setSignOutClickListener reports back through run. No cancels the dialog; Yes logs
 * out of Facebook, removes the stored account and opens the sign-in screen.
 */
package com.ixravo.ixravo.activity;

import android.content.Intent;
import android.view.View;

import com.facebook.login.LoginManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.AppController;
import com.ixravo.ixravo.intefaces.ICallbacks;
import com.ixravo.ixravo.model.Fun.FunModel;
import com.ixravo.ixravo.services.BaseApiService;

class SignOutSheetCallback implements ICallbacks
{
  final ScreenActivity activity;
  final View sheetView;
  final BottomSheetDialog bottomSheetDialog;

  public SignOutSheetCallback(ScreenActivity screenActivity, View sheetView, BottomSheetDialog bottomSheetDialog)
  {
    this.activity = screenActivity;
    this.sheetView = sheetView;
    this.bottomSheetDialog = bottomSheetDialog;
  }

  @Override
  public void run(FunModel model)
  {
    // The translation counter is reset before the buttons go live.
    AppController.setTranslateQ(0);
    View btnNo = sheetView.findViewById(R.id.btn_no);
    btnNo.setOnClickListener(view -> onCancelClicked(bottomSheetDialog, view));
    sheetView.findViewById(R.id.btn_yes).setOnClickListener(view -> onLogoutConfirmed(this, view));
  }

  static void onCancelClicked(BottomSheetDialog dialog, View view)
  {
    dialog.cancel();
  }

  static void onLogoutConfirmed(SignOutSheetCallback that, View view)
  {
    LoginManager.getInstance().logOut();

    // Account removal has no callback, so the sign-in screen may open before it finishes; the
    // current activity is not finished here.
    BaseApiService.accountManager.removeAccount(BaseApiService.account, null, null);
    Intent intent = new Intent(that.activity, SignInActivity.class);
    that.activity.startActivity(intent);

  }
}
