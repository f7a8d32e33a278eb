/*
 * View binding for the message options layout. inflate builds the chat_msg_options layout, and
 * bind looks up eight required child views by ID and returns a holder for them and the
 * LinearLayout root. If any of these views is absent, bind throws NullPointerException naming that
 * view's resource.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMsgOptionsBinding {
  /**
   * Root of the inflated options layout, returned by getRoot.
   */
  private final LinearLayout rootView;

  public final TextView addToCopy;

  public final TextView addToFavorite;

  public final TextView deleteMsg;

  /**
   * The separators are typed as plain View because only their presence matters to the binding.
   */
  public final View deleteMsgSeparator;

  public final TextView editMsg;

  public final View editMsgSeparator;

  public final TextView forwardMsg;

  public final TextView shareMsg;

  private ChatMsgOptionsBinding(LinearLayout rootView, TextView addToCopy, TextView addToFavorite,
      TextView deleteMsg, View deleteMsgSeparator, TextView editMsg, View editMsgSeparator,
      TextView forwardMsg, TextView shareMsg) {
    this.rootView = rootView;
    this.addToCopy = addToCopy;
    this.addToFavorite = addToFavorite;
    this.deleteMsg = deleteMsg;
    this.deleteMsgSeparator = deleteMsgSeparator;
    this.editMsg = editMsg;
    this.editMsgSeparator = editMsgSeparator;
    this.forwardMsg = forwardMsg;
    this.shareMsg = shareMsg;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatMsgOptionsBinding inflate(LayoutInflater inflater) {
    // With no parent, layout parameters declared on the XML root are not applied when inflating.
    return inflate(inflater, null, false);
  }

  public static ChatMsgOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards. Inflating with attach set to
    // true would return the parent instead of the layout root, which bind needs.
    View root = inflater.inflate(R.layout.chat_msg_options, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatMsgOptionsBinding bind(View rootView) {
    int id;
    // id is set before each lookup so that a break out of this labeled block leaves it naming the
    // first missing view.
    missingId: {
      id = R.id.add_to_copy;
      TextView addToCopy = (TextView) ViewBindings.findChildViewById(rootView, R.id.add_to_copy);
      if (addToCopy == null) {
        break missingId;
      }

      id = R.id.add_to_favorite;
      TextView addToFavorite = (TextView) ViewBindings.findChildViewById(rootView, R.id.add_to_favorite);
      if (addToFavorite == null) {
        break missingId;
      }

      id = R.id.delete_msg;
      TextView deleteMsg = (TextView) ViewBindings.findChildViewById(rootView, R.id.delete_msg);
      if (deleteMsg == null) {
        break missingId;
      }

      id = R.id.delete_msg_separator;
      View deleteMsgSeparator = ViewBindings.findChildViewById(rootView, R.id.delete_msg_separator);
      if (deleteMsgSeparator == null) {
        break missingId;
      }

      id = R.id.edit_msg;
      TextView editMsg = (TextView) ViewBindings.findChildViewById(rootView, R.id.edit_msg);
      if (editMsg == null) {
        break missingId;
      }

      id = R.id.edit_msg_separator;
      View editMsgSeparator = ViewBindings.findChildViewById(rootView, R.id.edit_msg_separator);
      if (editMsgSeparator == null) {
        break missingId;
      }

      id = R.id.forward_msg;
      TextView forwardMsg = (TextView) ViewBindings.findChildViewById(rootView, R.id.forward_msg);
      if (forwardMsg == null) {
        break missingId;
      }

      id = R.id.share_msg;
      TextView shareMsg = (TextView) ViewBindings.findChildViewById(rootView, R.id.share_msg);
      if (shareMsg == null) {
        break missingId;
      }

      // Reached only when all eight views exist. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ChatMsgOptionsBinding((LinearLayout) rootView, addToCopy, addToFavorite,
          deleteMsg, deleteMsgSeparator, editMsg, editMsgSeparator, forwardMsg, shareMsg);
    }
    // getResourceName returns the full resource name, such as package:id/name, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
