/*
 * Builds the default screen binding by walking the inflated tree once and placing views into fixed
 * slots of an array. A static table maps view ids to slot numbers, and mapBindings fills slots 0
 * to 19. The private constructor passes the slots to the parent in the parent's field order, then
 * keeps the extra views for itself. Dirty flags, guarded by synchronized blocks, record whether a
 * bind pass is pending. executeBindings only clears them, since no values are bound to data.
 */
package com.ixravo.ixravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDefaultBindingImpl extends ActivityDefaultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3 to 19. Slots 0 to 2 have no entry here and, as the constructor reads
        // them, hold the root, a RelativeLayout and the view handed to UpdateBtnBinding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixravo.ixravo.R.id.location_info, 3);
        sViewsWithIds.put(com.ixravo.ixravo.R.id.avatar, 4);
        sViewsWithIds.put(com.ixravo.ixravo.R.id.my_location, 5);
        sViewsWithIds.put(com.ixravo.ixravo.R.id.near_item, 6);
        sViewsWithIds.put(com.ixravo.ixravo.R.id.around, 7);
        sViewsWithIds.put(com.ixravo.ixravo.R.id.map_info_item, 8);
        sViewsWithIds.put(com.ixravo.ixravo.R.id.events_info, 9);
        sViewsWithIds.put(com.ixravo.ixravo.R.id.shop_pulsator, 10);
        sViewsWithIds.put(com.ixravo.ixravo.R.id.shop_info, 11);
        sViewsWithIds.put(com.ixravo.ixravo.R.id.cart_pulsator, 12);
        sViewsWithIds.put(com.ixravo.ixravo.R.id.cart_info, 13);
        sViewsWithIds.put(com.ixravo.ixravo.R.id.play_pulsator, 14);
        sViewsWithIds.put(com.ixravo.ixravo.R.id.play_info, 15);
        sViewsWithIds.put(com.ixravo.ixravo.R.id.chat_pulsator, 16);
        sViewsWithIds.put(com.ixravo.ixravo.R.id.chat_info, 17);
        sViewsWithIds.put(com.ixravo.ixravo.R.id.personal_pulsator, 18);
        sViewsWithIds.put(com.ixravo.ixravo.R.id.personal_info, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final com.ixravo.ixravo.databinding.UpdateBtnBinding mboundView11;

    public ActivityDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: indices 0 to 19, one more than the largest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable fields, then the slots in the parent's parameter order. For
        // example, around comes from slot 7, which the table assigns to R.id.around, and
        // mapContent is the root in slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.ixravo.ixravo.circle_image.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (pl.bclogic.pulsator4droid.library.PulsatorLayout) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (pl.bclogic.pulsator4droid.library.PulsatorLayout) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (com.ixravo.ixravo.data.VerticalTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (pl.bclogic.pulsator4droid.library.PulsatorLayout) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (pl.bclogic.pulsator4droid.library.PulsatorLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (pl.bclogic.pulsator4droid.library.PulsatorLayout) bindings[10]
            );
        // Clears the tags that mapping used to locate the root and the unnamed RelativeLayout.
        this.mapContent.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 gets its own UpdateBtnBinding when it was filled; otherwise this field stays
        // null.
        this.mboundView11 = (bindings[2] != null) ? com.ixravo.ixravo.databinding.UpdateBtnBinding.bind((android.view.View) bindings[2]) : null;
        // Stores this binding on the root, so a later bind of the same view can find it.
        setRootTag(root);
        // Runs last, after every field is set, to mark everything dirty and request the first bind
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough; any nonzero value means a pass is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since the flags start with every bit set, until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no field change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
