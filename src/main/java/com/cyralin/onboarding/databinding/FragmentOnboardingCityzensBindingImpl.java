/*
 * Concrete binding for the cityzens page: each listener setter stores its value, sets its own
 * dirty bit under the lock, notifies observers and requests a rebind. executeBindings later
 * snapshots and clears the bits. For each affected listener it wraps a non-null value in a
 * reusable forwarding object and installs it on the matching action text. The all-bit set by
 * invalidateAll forces all three listeners to be reapplied.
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

public class FragmentOnboardingCityzensBindingImpl extends FragmentOnboardingCityzensBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 4 to 7 are views found by id. Slots 1 to 3 are the three action texts and slot 0 is the
   * root, none of them listed here, which gives the array size of 8 below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frame_container, 4);
    sViewsWithIds.put(R.id.cityzens_image, 5);
    sViewsWithIds.put(R.id.header_text, 6);
    sViewsWithIds.put(R.id.primary_text, 7);
  }

  /**
   * There is one wrapper per listener. Each is created the first time it is needed and reused on
   * later rebinds, so a new listener only swaps the wrapped value.
   */
  private OnClickListenerImpl mSecondClickListenerImpl;
  private OnClickListenerImpl1 mFirstClickListenerImpl;
  private OnClickListenerImpl2 mThirdClickListenerImpl;

  // dirty bits: 0x1 first, 0x2 second, 0x4 third listener, 0x8 everything
  private long mDirtyFlags = -1L;
  public FragmentOnboardingCityzensBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentOnboardingCityzensBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Clears the mapping tags on the root and on the three views that receive listeners.
    this.secondActionText.setTag(null);
    this.thirdActionText.setTag(null);
    this.firstActionText.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starting with only the all-bit set makes the first executeBindings assign every listener,
    // null ones included.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    if (BR.firstClickListener == variableId) {
      setFirstClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.secondClickListener == variableId) {
      setSecondClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.thirdClickListener == variableId) {
      setThirdClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFirstClickListener(@Nullable View.OnClickListener firstClickListener) {
    this.firstClickListener = firstClickListener;
    // The lock guards only the flag word. The field write and the rebind request sit outside it,
    // and executeBindings reads the field only after taking its snapshot.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.firstClickListener);
    super.requestRebind();
  }

  @Override
  public void setSecondClickListener(@Nullable View.OnClickListener secondClickListener) {
    this.secondClickListener = secondClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.secondClickListener);
    super.requestRebind();
  }

  public void setThirdClickListener(@Nullable View.OnClickListener thirdClickListener) {
    this.thirdClickListener = thirdClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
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
    // Copying and then zeroing the flags under the lock means a setter running during this pass
    // sets a fresh bit and schedules another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener firstClickListener = this.firstClickListener;
    android.view.View.OnClickListener secondClickListener = this.secondClickListener;
    android.view.View.OnClickListener thirdClickListener = this.thirdClickListener;
    OnClickListenerImpl1 firstClickListenerImpl = null;
    OnClickListenerImpl secondClickListenerImpl = null;
    OnClickListenerImpl2 thirdClickListenerImpl = null;

    // Each mask pairs a listener's own bit with the all-bit 0x8: 0x9 is 0x1 with 0x8, 0xa is 0x2
    // with 0x8, and 0xc is 0x4 with 0x8. For example, if only setSecondClickListener ran, the
    // flags are 0x2, so only the 0xa blocks run and only secondActionText is touched.
    if ((dirtyFlags & 0x9L) != 0) {
      // A null listener leaves the local wrapper null, so the later setOnClickListener call
      // removes any existing handler.
      if (firstClickListener != null) {
        if (mFirstClickListenerImpl == null) {
          mFirstClickListenerImpl = new OnClickListenerImpl1();
        }
        firstClickListenerImpl = mFirstClickListenerImpl.setValue(firstClickListener);
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      if (secondClickListener != null) {
        if (mSecondClickListenerImpl == null) {
          mSecondClickListenerImpl = new OnClickListenerImpl();
        }
        secondClickListenerImpl = mSecondClickListenerImpl.setValue(secondClickListener);
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      if (thirdClickListener != null) {
        if (mThirdClickListenerImpl == null) {
          mThirdClickListenerImpl = new OnClickListenerImpl2();
        }
        thirdClickListenerImpl = mThirdClickListenerImpl.setValue(thirdClickListener);
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.thirdActionText.setOnClickListener(thirdClickListenerImpl);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.firstActionText.setOnClickListener(firstClickListenerImpl);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.secondActionText.setOnClickListener(secondClickListenerImpl);
    }
  }

  /**
   * Forwarding wrapper for the first listener. setValue returns the wrapper itself for a non-null
   * listener and null otherwise, so the result can go straight to setOnClickListener; onClick
   * delegates to the stored listener.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl1 setValue(android.view.View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }

  /**
   * The same forwarding wrapper, used for the third listener.
   */
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl2 setValue(android.view.View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }

  /**
   * The same forwarding wrapper, used for the second listener.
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
