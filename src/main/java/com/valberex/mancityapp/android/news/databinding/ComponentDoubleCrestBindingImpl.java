/*
 * Implements the two-crest binding: each crest image loads from its own ObservableString, using a
 * placeholder drawable as well. Setters and change callbacks from the registered strings each set
 * one dirty bit and request a rebind. The bits are 0x1 for the first crest, 0x2 for the second and
 * 0x4 for full invalidation. executeBindings takes and clears the mask, then reloads only the
 * images whose own bit or the invalidation bit is set.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.news.BR;
import com.valberex.mancityapp.android.news.R;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;
import com.cyralin.utils.observable.ObservableString;

public class ComponentDoubleCrestBindingImpl extends ComponentDoubleCrestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No view is looked up by id for this layout.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // one bit per variable whose bindings have to be re-run
  private long mDirtyFlags = -1;

  public ComponentDoubleCrestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ComponentDoubleCrestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindingsExecutionOptions) {
    // Declares two local fields: slot 0 is the first crest string and slot 1 the second, matching
    // onFieldChange and the setters. The first crest image comes from view slot 2 and the second
    // from slot 1.
    super(bindingComponent, root, 2
        , (ImageView) bindingsExecutionOptions[2]
        , (ImageView) bindingsExecutionOptions[1]
        );
    this.firstCrestImage.setTag(null);
    this.secondCrestImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindingsExecutionOptions[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Starts fully dirty so both images are bound once even if no crest is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits with 0x4, which matches both the 0x5 and 0x6 checks.
        mDirtyFlags = 0x4L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeFirstCrest((ObservableString) object, fieldId);
        case 1 :
            return onChangeSecondCrest((ObservableString) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFirstCrest(
      ObservableString FirstCrest, int fieldId) {
    // Only a whole-object change of the string marks it dirty. Other field ids are ignored and
    // return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondCrest(
      ObservableString SecondCrest, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setFirstCrest(@Nullable ObservableString FirstCrest) {
    // Registers the new string as local field 0 and drops the listener on any previous one, so
    // edits to the old string no longer reload the image.
    updateRegistration(0, FirstCrest);
    this.mFirstCrest = FirstCrest;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.firstCrest);
    super.requestRebind();
  }

  @Override
  public void setSecondCrest(@Nullable ObservableString SecondCrest) {
    // Works like setFirstCrest but uses local field 1 and bit 0x2.
    updateRegistration(1, SecondCrest);
    this.mSecondCrest = SecondCrest;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.secondCrest);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false and leave the bindings untouched.
    if (BR.firstCrest == variableId) {
      setFirstCrest((ObservableString) variable);
    }
    else if (BR.secondCrest == variableId) {
      setSecondCrest((ObservableString) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means bits set while images load cause another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableString firstCrest = mFirstCrest;
    ObservableString secondCrest = mSecondCrest;

    // check if dirty
    if ((dirtyFlags & 0x5L) != 0) {
        // Runs on bit 0x1 or 0x4. For example, after setFirstCrest the mask is 0x1: 0x1 & 0x5 is
        // non-zero, so this image reloads, while 0x1 & 0x6 is zero. The placeholder drawable is
        // fetched from resources on every run.
        ImageViewBindingAdapterKt.setImageUrlWithPlaceholder(this.firstCrestImage, firstCrest, AppCompatResources.getDrawable(firstCrestImage.getContext(), R.drawable.crest_placeholder), Boolean.TRUE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Runs on bit 0x2 or 0x4, independently of the first crest.
        ImageViewBindingAdapterKt.setImageUrlWithPlaceholder(this.secondCrestImage, secondCrest, AppCompatResources.getDrawable(secondCrestImage.getContext(), R.drawable.crest_placeholder), Boolean.TRUE);
    }
  }
}
