/*
 * Concrete binding for the activity layout: it finds the four views in an inflated tree and
 * records itself on the root. It has no variables, so a rebind only clears its dirty flag.
 */
package com.cyralin.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralin.onboarding.R;

public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. Slot 0 is the root, which mapBindings fills
   * without an id entry, so the array length passed below is 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frame_container, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
    sViewsWithIds.put(R.id.circle_indicator, 3);
  }

  private long mDirtyFlags = -1L;
  public ActivityOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (com.valberex.mancityapp.android.media.gallery.CircleIndicator) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    // Drops the tag that marked the root during mapping; setRootTag then records this binding on
    // the root view.
    this.rootLayout.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no variables to push, executing the bindings only resets the flag that invalidateAll
    // set, which makes hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
