/*
 * Concrete binding for phone_fragment, which has no binding expressions. The public constructor
 * has mapBindings collect the root and the ten id-tagged views into an eleven-slot array, using
 * the slots the static table assigns. The private constructor passes them to PhoneFragmentBinding
 * in parameter order, tags the root and requests a first rebind. mDirtyFlags tracks whether a
 * rebind is pending, and executeBindings only clears it.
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
import com.ixravo.ixravo.circle_image.CircleImageView;

public class PhoneFragmentBindingImpl extends PhoneFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is kept for the root, so the
        // mapped slots run 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewFirst, 1);
        sViewsWithIds.put(R.id.sign_in, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.country, 4);
        sViewsWithIds.put(R.id.phone_plus, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.error_msq, 7);
        sViewsWithIds.put(R.id.textViewSecond, 8);
        sViewsWithIds.put(R.id.rules, 9);
        sViewsWithIds.put(R.id.check_phone, 10);
    }
    /**
     * Starts with every bit set, so a binding counts as pending even before the constructor's
     * invalidateAll sets a single bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public PhoneFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: ten mapped views plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PhoneFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots in the parent constructor's parameter order, not slot order; for
        // example, slot 10, filled by check_phone, becomes checkPhone, the first view argument.
        // count is 0, matching onFieldChange never handling a field.
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (CircleImageView) bindings[4]
            , (TextView) bindings[7]
            , (AppCompatEditText) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, executing only marks the binding clean, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
