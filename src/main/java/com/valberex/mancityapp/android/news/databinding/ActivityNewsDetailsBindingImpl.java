/*
 * Implements the news-details activity binding. It shows the progress bar exactly while the view
 * model's detailsLoaded flag is false. setViewModel and changes to the registered
 * ObservableBoolean set bits in a dirty mask and request a rebind. executeBindings takes and
 * clears that mask under the instance lock, re-reads the flag, registers it for change callbacks
 * and sets the bar's visibility. The bits are 0x1 for a changed flag, 0x2 for a replaced view
 * model and 0x4 for full invalidation.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.valberex.mancityapp.android.news.BR;
import com.valberex.mancityapp.android.news.R;
import com.valberex.mancityapp.android.news.viewmodel.NewsDetailsActivityViewModel;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class ActivityNewsDetailsBindingImpl extends ActivityNewsDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the fragment container is found by id, and it lands in slot 2 of the view array. The
    // constructor takes the root FrameLayout from slot 0 and the progress bar from slot 1.
    sViewsWithIds.put(R.id.fragment_container, 2);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  // one bit per variable whose bindings have to be re-run
  private long mDirtyFlags = -1;

  public ActivityNewsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps three views from the inflated hierarchy into an array that the private constructor
    // unpacks by slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityNewsDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindingsExecutionOptions) {
    // Declares one local field, slot 0, which is the detailsLoaded ObservableBoolean registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (FragmentContainerView) bindingsExecutionOptions[2]
        , (ProgressBar) bindingsExecutionOptions[1]
        );
    this.mboundView0 = (FrameLayout) bindingsExecutionOptions[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);

    setRootTag(root);
    // Marks everything dirty so the first rebind sets the progress bar even before any view model
    // arrives. With no view model the bar is shown.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask with 0x4 alone. That bit falls inside the 0x7 check, so every binding
        // runs.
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
            return onViewModelBooleanChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelBooleanChanged(
      ObservableBoolean ViewModelBoolean, int fieldId) {
    // Only a whole-object change marks the flag dirty. Returning true tells the base class that a
    // rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable NewsDetailsActivityViewModel ViewModel) {
    // The new view model is not registered here. Its detailsLoaded flag is registered on the next
    // executeBindings.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only BR.viewModel. Any other id returns false, so callers can tell the variable does
    // not belong to this layout.
    if (BR.viewModel == variableId) {
      setViewModel((NewsDetailsActivityViewModel) variable);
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
      // Copying and clearing under the lock means changes that arrive while bindings run set fresh
      // bits and cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsDetailsActivityViewModel viewModel = mViewModel;

    // the progress bar is shown while the details are not loaded
    boolean detailsNotLoaded = false;

    // check if dirty
    if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.getDetailsLoaded()
            ObservableBoolean viewModelDetailsLoaded = viewModel != null ? viewModel.getDetailsLoaded() : null;

            // Registering the current flag, or null, also drops the listener on a previous flag. A
            // replaced view model therefore stops causing rebinds.
            updateRegistration(0, viewModelDetailsLoaded);

            boolean detailsLoaded = false;
            if(viewModelDetailsLoaded != null) {
                // read viewModel.getDetailsLoaded().get()
                detailsLoaded = viewModelDetailsLoaded.get();
            }
        // Negates the flag. If detailsLoaded is false or there is no view model, this gives true
        // and the bar is visible; if detailsLoaded is true, the bar is hidden.
        detailsNotLoaded = detailsLoaded ^ true;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        ViewBindingAdapterKt.setVisible(this.progressBar, detailsNotLoaded);
    }
  }
}
