/*
 * Concrete binding for pin_fragment, which has no binding expressions. The public constructor has
 * mapBindings fill a fourteen-slot array, with slot 0 for the root and slots 1 to 13 for the ids
 * in the static table. The private constructor forwards those views to PinFragmentBinding in its
 * parameter order, tags the root and schedules a first rebind. mDirtyFlags records a pending
 * rebind, and executeBindings only resets it to zero.
 */
package com.ixravo.ixravo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixravo.ixravo.R;

public class PinFragmentBindingImpl extends PinFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array filled by mapBindings; slot 0 is left for the root.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.please_waite, 2);
        sViewsWithIds.put(R.id.send_text, 3);
        sViewsWithIds.put(R.id.send_phone, 4);
        sViewsWithIds.put(R.id.resend_text, 5);
        sViewsWithIds.put(R.id.timer, 6);
        sViewsWithIds.put(R.id.resend, 7);
        sViewsWithIds.put(R.id.Confirm, 8);
        sViewsWithIds.put(R.id.Enter_your_code, 9);
        sViewsWithIds.put(R.id.pin_code, 10);
        sViewsWithIds.put(R.id.error_msg, 11);
        sViewsWithIds.put(R.id.button, 12);
        sViewsWithIds.put(R.id.rules, 13);
    }
    /**
     * -1 sets every bit, so hasPendingBindings reports true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public PinFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: thirteen mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PinFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order rather than slot order, so slot 8
        // (Confirm) comes first and slot 1 (back) third. count 0 matches onFieldChange returning
        // false for every field.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (Button) bindings[1]
            , (Button) bindings[12]
            , (TextView) bindings[11]
            , (AppCompatEditText) bindings[10]
            , (TextView) bindings[2]
            , (Button) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (Button) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flags to one bit; requestRebind then schedules executeBindings,
                // which sets them back to zero.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set and ignores the value; no field here stores it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
