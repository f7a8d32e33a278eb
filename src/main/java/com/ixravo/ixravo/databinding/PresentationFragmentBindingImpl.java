/*
 * Concrete binding for presentation_fragment. A static table maps four view IDs to slots 1 to 4,
 * mapBindings fills a five-slot array from the root with the root itself in slot 0, and the
 * constructor hands those slots to the parent class. The layout declares no variables or observed
 * fields, so the dirty-flag cycle of invalidateAll, executeBindings and hasPendingBindings only
 * sets and clears a flag.
 */
package com.ixravo.ixravo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixravo.ixravo.R;

public class PresentationFragmentBindingImpl extends PresentationFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must match the indices read in the constructor. For example, R.id.Continue at 4
    // becomes bindings[4], which is the Continue field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.animations, 1);
    sViewsWithIds.put(R.id.pager_dots, 2);
    sViewsWithIds.put(R.id.to_def, 3);
    sViewsWithIds.put(R.id.Continue, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public PresentationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PresentationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
      , (TextView) bindings[4]
      , (androidx.viewpager.widget.ViewPager) bindings[1]
      , (com.google.android.material.tabs.TabLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[3]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty right away so the first rebind runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // All reads and writes of mDirtyFlags hold this object's lock.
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
    // There are no variables, so any ID is accepted, nothing is stored, and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all that executing does; afterwards hasPendingBindings reports
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
