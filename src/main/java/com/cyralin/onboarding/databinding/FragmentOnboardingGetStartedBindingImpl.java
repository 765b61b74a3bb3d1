/*
 * Concrete binding for the get-started page: it locates the views and applies one click listener
 * to getStartedButton. The setter marks bit 0x1 and requests a rebind, and invalidateAll marks bit
 * 0x2. On either bit, executeBindings wraps the listener and installs it on the button.
 */
package com.cyralin.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralin.onboarding.BR;
import com.cyralin.onboarding.R;

public class FragmentOnboardingGetStartedBindingImpl extends FragmentOnboardingGetStartedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 2 to 5 are found by id. The button in slot 1 and the root in slot 0 are not listed here,
   * which makes six slots in all.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.get_started_image, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.spacer, 5);
  }

  private OnClickListenerImpl mGetStartedClickListenerImpl;

  private long mDirtyFlags = -1L;
  public FragmentOnboardingGetStartedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentOnboardingGetStartedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Space) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Only the button and the root lose their mapping tags; they are the two views this binding
    // touches.
    this.getStartedButton.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only BR.thirdClickListener is accepted here. Its value, cast to View.OnClickListener, goes
    // to setGetStartedClickListener, and every other id returns false.
    if (BR.thirdClickListener == variableId) {
      setGetStartedClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Stores the listener, sets bit 0x1 under the lock, notifies observers under the id
   * BR.thirdClickListener, and schedules a rebind.
   */
  public void setGetStartedClickListener(@Nullable View.OnClickListener getStartedClickListener) {
    this.getStartedClickListener = getStartedClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.thirdClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing the flags under the lock means a listener set during this pass
    // marks a new bit and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener getStartedClickListener = this.getStartedClickListener;
    OnClickListenerImpl getStartedClickListenerImpl = null;

    // Mask 0x3 covers the listener bit 0x1 and the all-bit 0x2. For example, the flags are 0x2
    // right after construction, so the first pass still installs the listener; a null listener
    // clears the button's handler.
    if ((dirtyFlags & 0x3L) != 0) {
      if (getStartedClickListener != null) {
        if (mGetStartedClickListenerImpl == null) {
          mGetStartedClickListenerImpl = new OnClickListenerImpl();
        }
        getStartedClickListenerImpl = mGetStartedClickListenerImpl.setValue(getStartedClickListener);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.getStartedButton.setOnClickListener(getStartedClickListenerImpl);
    }
  }

  /**
   * Forwarding wrapper reused across rebinds. setValue returns the wrapper itself for a non-null
   * listener and null otherwise, and onClick passes each click to the stored listener.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
}
