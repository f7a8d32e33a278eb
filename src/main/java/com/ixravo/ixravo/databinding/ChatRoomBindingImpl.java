/*
 * Concrete binding for the chat_room layout. It maps 12 views, with the root at slot 0 and eleven
 * ID-located views in slots 1–11, and passes them to ChatRoomBinding. No variables are bound:
 * setVariable reports every id as set without storing anything, and executeBindings only clears
 * the dirty flags. After construction, a pass therefore pushes no values to the views.
 */
package com.ixravo.ixravo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixravo.ixravo.R;

public class ChatRoomBindingImpl extends ChatRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_group, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.avatar_photo, 3);
        sViewsWithIds.put(R.id.msg_avatar, 4);
        sViewsWithIds.put(R.id.mute, 5);
        sViewsWithIds.put(R.id.msg_time, 6);
        sViewsWithIds.put(R.id.delivered, 7);
        sViewsWithIds.put(R.id.seen, 8);
        sViewsWithIds.put(R.id.msg_count, 9);
        sViewsWithIds.put(R.id.msg_text, 10);
        sViewsWithIds.put(R.id.separator, 11);
    }

    /**
     * Starting at -1 makes hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout mboundView0;

    public ChatRoomBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array: the root plus the eleven IDs registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ChatRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match ChatRoomBinding's constructor parameters. For example, slot 2 is
        // the avatar and slot 1 is the avatar group.
        super(bindingComponent, root, 0
                , (com.ixravo.ixravo.circle_image.AvatarImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.ixravo.ixravo.circle_image.CircleImageView) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.view.View) bindings[11]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout used to mark the root for binding, once mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only stored flag, since there is no variable to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and ignores the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock makes hasPendingBindings return false after each pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
