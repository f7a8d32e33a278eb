/*
 * Binds the chat_add_to_group layout: a RelativeLayout root with an add Button, a CircleImageView,
 * two EditTexts, two RecyclerViews and two nested layouts. Either inflate overload ends in bind,
 * which resolves each view by id in a fixed order. If one is absent, bind throws a
 * NullPointerException naming the first one missing. The root is exposed twice, as getRoot() and
 * as swipeContainerUsers, and both refer to the same view object.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ChatAddToGroupBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CircleImageView groupAvatar;

  @NonNull
  public final RelativeLayout groupDet;

  @NonNull
  public final EditText groupName;

  @NonNull
  public final LinearLayout searchItem;

  @NonNull
  public final EditText searchUserForGroup;

  /**
   * Holds the same object as rootView, because bind assigns it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout swipeContainerUsers;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final RecyclerView userListInGroup;

  /**
   * Private, so instances come only from bind, after every child lookup has returned non-null.
   */
  private ChatAddToGroupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull CircleImageView groupAvatar, @NonNull RelativeLayout groupDet,
      @NonNull EditText groupName, @NonNull LinearLayout searchItem,
      @NonNull EditText searchUserForGroup, @NonNull RelativeLayout swipeContainerUsers,
      @NonNull RecyclerView userList, @NonNull RecyclerView userListInGroup) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.groupAvatar = groupAvatar;
    this.groupDet = groupDet;
    this.groupName = groupName;
    this.searchItem = searchItem;
    this.searchUserForGroup = searchUserForGroup;
    this.swipeContainerUsers = swipeContainerUsers;
    this.userList = userList;
    this.userListInGroup = userListInGroup;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAddToGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAddToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed here only for layout params. Attaching happens below through addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_add_to_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAddToGroupBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A null result at any lookup jumps past the return to the throw after this block. The lookups
    // run in declaration order, so if both group_name and user_list are absent, the message names
    // group_name.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_add);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.group_avatar;
      CircleImageView groupAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.group_avatar);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.group_det;
      RelativeLayout groupDet = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.group_det);
      if (groupDet == null) {
        break missingId;
      }

      id = R.id.group_name;
      EditText groupName = (EditText) ViewBindings.findChildViewById(rootView, R.id.group_name);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.search_item;
      LinearLayout searchItem = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.search_item);
      if (searchItem == null) {
        break missingId;
      }

      id = R.id.search_user_for_group;
      EditText searchUserForGroup =
          (EditText) ViewBindings.findChildViewById(rootView, R.id.search_user_for_group);
      if (searchUserForGroup == null) {
        break missingId;
      }

      // This view has no lookup or null check because it is the root itself. id is not updated
      // here, so a later missing view is still reported under its own id. If the root is not a
      // RelativeLayout, the cast throws ClassCastException.
      RelativeLayout swipeContainerUsers = (RelativeLayout) rootView;

      id = R.id.user_list;
      RecyclerView userList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.user_list);
      if (userList == null) {
        break missingId;
      }

      id = R.id.user_list_in_group;
      RecyclerView userListInGroup =
          (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.user_list_in_group);
      if (userListInGroup == null) {
        break missingId;
      }

      return new ChatAddToGroupBinding((RelativeLayout) rootView, btnAdd, groupAvatar, groupDet,
          groupName, searchItem, searchUserForGroup, swipeContainerUsers, userList, userListInGroup);
    }
    // getResourceName returns the full package:type/entry form, so a missing btn_add is reported
    // as the package name followed by ":id/btn_add".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
