/*
 * Binds the default_intent_layout to typed references for seven child views: three RecyclerViews,
 * two TextViews and two LinearLayouts, under a LinearLayout root. inflate builds the tree and
 * passes the root to bind. bind searches the ids in a fixed order and either returns a fully
 * populated holder or throws a NullPointerException naming the first id it could not find.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class DefaultIntentLayoutBinding {
  private final LinearLayout rootView;

  public final TextView chat;

  /**
   * The three RecyclerViews are only located here; no adapter or layout manager is set on them in
   * this class.
   */
  public final RecyclerView recycleListChat;

  public final RecyclerView recycleListPlay;

  public final RecyclerView recycleListProduct;

  public final TextView shop;

  public final LinearLayout titleChat;

  public final LinearLayout titleProduct;

  /**
   * Private, so the only way to obtain an instance is through bind after every view has been
   * found.
   */
  private DefaultIntentLayoutBinding(LinearLayout rootView, TextView chat,
      RecyclerView recycleListChat, RecyclerView recycleListPlay,
      RecyclerView recycleListProduct, TextView shop,
      LinearLayout titleChat, LinearLayout titleProduct) {
    this.rootView = rootView;
    this.chat = chat;
    this.recycleListChat = recycleListChat;
    this.recycleListPlay = recycleListPlay;
    this.recycleListProduct = recycleListProduct;
    this.shop = shop;
    this.titleChat = titleChat;
    this.titleProduct = titleProduct;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller places the returned root.
   */
  public static DefaultIntentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DefaultIntentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root pick up layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.default_intent_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DefaultIntentLayoutBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. For example, if recycle_list_play is absent, id holds
    // R.id.recycle_list_play, and recycle_list_product, shop and both title views are never
    // searched.
    missingId: {
      id = R.id.chat;
      TextView chat = (TextView) ViewBindings.findChildViewById(rootView, R.id.chat);
      if (chat == null) {
        break missingId;
      }

      id = R.id.recycle_list_chat;
      RecyclerView recycleListChat = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycle_list_chat);
      if (recycleListChat == null) {
        break missingId;
      }

      id = R.id.recycle_list_play;
      RecyclerView recycleListPlay = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycle_list_play);
      if (recycleListPlay == null) {
        break missingId;
      }

      id = R.id.recycle_list_product;
      RecyclerView recycleListProduct = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycle_list_product);
      if (recycleListProduct == null) {
        break missingId;
      }

      id = R.id.shop;
      TextView shop = (TextView) ViewBindings.findChildViewById(rootView, R.id.shop);
      if (shop == null) {
        break missingId;
      }

      id = R.id.title_chat;
      LinearLayout titleChat = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.title_chat);
      if (titleChat == null) {
        break missingId;
      }

      id = R.id.title_product;
      LinearLayout titleProduct = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.title_product);
      if (titleProduct == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new DefaultIntentLayoutBinding((LinearLayout) rootView, chat, recycleListChat,
          recycleListPlay, recycleListProduct, shop, titleChat, titleProduct);
    }
    // Reached only by a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
