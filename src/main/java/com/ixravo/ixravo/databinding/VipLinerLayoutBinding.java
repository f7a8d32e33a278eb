/*
 * Binds the vip_liner_layout layout, holding a coins RecyclerView, a timer LinearLayout, a
 * description text, a done icon and the root RelativeLayout, which also appears as vipLinerLayout.
 * bind checks the four looked-up children in order and throws with the first missing ID's name;
 * the root needs no check since it is the view passed in.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class VipLinerLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No adapter or layout manager is set on coinsListVip by this binding.
   */
  @NonNull
  public final RecyclerView coinsListVip;

  @NonNull
  public final LinearLayout timerMain;

  @NonNull
  public final TextView vipCoinsDescr;

  @NonNull
  public final ImageView vipLinerIconDone;

  /**
   * vipLinerLayout is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout vipLinerLayout;

  private VipLinerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView coinsListVip, @NonNull LinearLayout timerMain,
      @NonNull TextView vipCoinsDescr, @NonNull ImageView vipLinerIconDone,
      @NonNull RelativeLayout vipLinerLayout) {
    this.rootView = rootView;
    this.coinsListVip = coinsListVip;
    this.timerMain = timerMain;
    this.vipCoinsDescr = vipCoinsDescr;
    this.vipLinerIconDone = vipLinerIconDone;
    this.vipLinerLayout = vipLinerLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipLinerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipLinerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_liner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipLinerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coins_list_vip;
      // A null here means no view under the root carries coins_list_vip; the break skips the
      // remaining lookups and the construction.
      RecyclerView coinsListVip = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (coinsListVip == null) {
        break missingId;
      }

      id = R.id.timer_main;
      LinearLayout timerMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timerMain == null) {
        break missingId;
      }

      id = R.id.vip_coins_descr;
      TextView vipCoinsDescr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipCoinsDescr == null) {
        break missingId;
      }

      id = R.id.vip_liner_icon_done;
      ImageView vipLinerIconDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipLinerIconDone == null) {
        break missingId;
      }

      // The root is taken as vipLinerLayout only after all four lookups succeed; a root that is
      // not a RelativeLayout fails here with ClassCastException.
      RelativeLayout vipLinerLayout = (RelativeLayout) rootView;

      return new VipLinerLayoutBinding((RelativeLayout) rootView, coinsListVip, timerMain,
          vipCoinsDescr, vipLinerIconDone, vipLinerLayout);
    }
    // For example, a layout without timer_main leaves id at R.id.timer_main, and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
