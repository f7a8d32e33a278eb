/*
 * Dispatches a tap by action over four untyped slots. Action 0 calls ChatMsgOptions.shareChat,
 * reading owner, dialog, payload and secondary as options, sheet, message and context. Any other
 * action calls PersonalHistoryFragment.toggleItemExpansion with them as fragment, layout, image
 * view and item model. A slot of the wrong type throws ClassCastException on tap.
 */
package com.ixravo.ixravo.fragments.Chat;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixravo.ixravo.fragments.Personal.PersonalHistoryFragment;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.model.Users.MyStaItemModel;

public final class MultiActionClickListener
    implements View.OnClickListener
{
  public final int action;
  public final Object owner;
  /**
   * Both Dialog and View implement KeyEvent.Callback, so this slot can hold the sheet or the
   * LinearLayout.
   */
  public final KeyEvent.Callback dialog;
  public final Object payload;
  public final Object secondary;

  public MultiActionClickListener(Object target, KeyEvent.Callback secondary, Object target1, Object secondary1, int action) {
    this.action = action;
    this.owner = target;
    this.dialog = secondary;
    this.payload = target1;
    this.secondary = secondary1;
  }

  @Override public void onClick(View p1) {
    switch (action) {
      case 0:
        ChatMsgOptions.shareChat((Context) this.secondary, p1, (BottomSheetDialog) this.dialog, (ChatMsgOptions) this.owner, (ChatResponse) this.payload);
        return;
      default:
        PersonalHistoryFragment.toggleItemExpansion(((PersonalHistoryFragment) this.owner), (LinearLayout) this.dialog, (ImageView) this.payload, (MyStaItemModel) this.secondary, p1);
        return;
    }
  }
}
