/*
 * Concrete binding for chat_room_msg, which declares no variables and no expressions. A static
 * table maps each view id to a slot index. mapBindings walks the root once to fill a 30-slot
 * array, and the private constructor passes those slots to the base constructor in its parameter
 * order. A dirty-flag field tracks whether a rebind is pending: invalidateAll sets it and requests
 * a rebind, and executeBindings clears it without touching any view.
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

public class ChatRoomMsgBindingImpl extends ChatRoomMsgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout pulls in no other layouts, so there is no include table.
        sIncludes = null;
        // Slot 0 is kept for the root view, which is why the indices run from 1 to 29. Any view
        // added here needs a new unused index and a matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.maine_item, 1);
        sViewsWithIds.put(R.id.avatar_photo, 2);
        sViewsWithIds.put(R.id.item_msg_side, 3);
        sViewsWithIds.put(R.id.msg_item, 4);
        sViewsWithIds.put(R.id.btnRadio, 5);
        sViewsWithIds.put(R.id.like_count, 6);
        sViewsWithIds.put(R.id.msg_text_item, 7);
        sViewsWithIds.put(R.id.trash, 8);
        sViewsWithIds.put(R.id.msg_text, 9);
        sViewsWithIds.put(R.id.cart, 10);
        sViewsWithIds.put(R.id.file_item, 11);
        sViewsWithIds.put(R.id.chat_image, 12);
        sViewsWithIds.put(R.id.play, 13);
        sViewsWithIds.put(R.id.uploadingPhoto, 14);
        sViewsWithIds.put(R.id.percent_progress, 15);
        sViewsWithIds.put(R.id.favorite_left, 16);
        sViewsWithIds.put(R.id.favorite_right, 17);
        sViewsWithIds.put(R.id.like_msg, 18);
        sViewsWithIds.put(R.id.like_img, 19);
        sViewsWithIds.put(R.id.like_tap_count, 20);
        sViewsWithIds.put(R.id.msg_title_left, 21);
        sViewsWithIds.put(R.id.msg_text_title_left, 22);
        sViewsWithIds.put(R.id.msg_status_item, 23);
        sViewsWithIds.put(R.id.msg_text_title_right, 24);
        sViewsWithIds.put(R.id.delivered, 25);
        sViewsWithIds.put(R.id.seen, 26);
        sViewsWithIds.put(R.id.system_item, 27);
        sViewsWithIds.put(R.id.system_msg_text, 28);
        sViewsWithIds.put(R.id.system_msq_time, 29);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ChatRoomMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the slot count: the root in slot 0 plus indices 1 through 29. It must grow if an
        // index above 29 is added, or mapBindings has no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ChatRoomMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. Each cast must match the
        // view type behind its slot. For example, slot 2 is avatar_photo and goes to the
        // CircleImageView parameter, and slot 14 is uploadingPhoto and goes to the ProgressBar.
        super(bindingComponent, root, 0
            , (com.ixravo.ixravo.circle_image.CircleImageView) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (com.joooonho.SelectableRoundedImageView) bindings[12]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[14]
            );
        // The root is not in sViewsWithIds; mapBindings places it in slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked the root for the data binding layout so it does not remain on
        // the view.
        this.mboundView0.setTag(null);
        // Records this binding on the root so later lookups on the same view can return it instead
        // of building a new one.
        setRootTag(root);
        // Schedules the first binding pass as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this class ever sets, since there are no variables with
                // flags of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After construction the value is 1 until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; there are no expressions to apply to views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Java runs this initializer after the base constructor returns and
     * before the rest of the constructor body, so invalidateAll later narrows it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
