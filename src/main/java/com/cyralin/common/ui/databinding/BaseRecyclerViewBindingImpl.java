/*
 * Binds an IRecyclerViewViewModel to the base recycler layout. It shows the progress bar while
 * loading, shows the error layout when the list is empty or has an error, hides the refresh layout
 * on error, and drives the swipe-refresh enabled and refreshing states. Setters and LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock, re-reads and re-registers just the affected LiveData, and
 * updates only the views that depend on them. The included error layout shares the lifecycle owner
 * and view model and is rebound at the end of each pass.
 */
package com.cyralin.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyralin.common.ui.BR;
import com.cyralin.common.ui.R;
import com.cyralin.ui.databinding.RefreshLayoutBindingAdapterKt;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;
import com.cyralin.ui.recyclerview.IRecyclerViewViewModel;

public class BaseRecyclerViewBindingImpl extends BaseRecyclerViewBinding {
  /**
   * Describes the include that mapBindings places at index 3, which becomes errorLayout.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the recycler view's id to index 4, so mapBindings puts it in bindings[4].
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bits of pending work: 0x1 included layout, 0x2 empty state, 0x4 error state, 0x8 loading, 0x10
   * refreshing, 0x20 view model, 0x40 full rebind; the initial -1 marks every bit dirty.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"recycler_load_error"}, new int[] {3},
        new int[] {R.layout.recycler_load_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  public BaseRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree and returns the five views at the fixed indices the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BaseRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 0 is the container, 1 the refresh layout, 2 the progress bar, 3 the included error
    // binding and 4 the recycler view; the count 5 covers observed-field ids 0 to 4 in
    // onFieldChange.
    super(bindingComponent, root, 5
        , (ProgressBar) bindings[2]
        , (RecyclerLoadErrorBinding) bindings[3]
        , (RecyclerView) bindings[4]
        , (FrameLayout) bindings[0]
        , (SwipeRefreshLayout) bindings[1]
        );
    this.progressBar.setTag(null);
    // Ties the included binding to this one, so changes in the child are reported here and the
    // child rebinds with it.
    setContainedBinding(errorLayout);
    this.container.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // Forces a first bind, so every view reflects the initial null view model before any setter
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is part of every mask tested in executeBindings, so the next pass refreshes every
        // view.
        mDirtyFlags = 0x40L;
    }
    // The child layout is invalidated as well, so both are fully rebound in the same pass.
    errorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout also counts as pending work for this binding.
    if (errorLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Ids match the registrations: 0 is the included layout, and 1 to 4 are the empty, error,
   * loading and refreshing LiveData registered in executeBindings.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeErrorLayout((RecyclerLoadErrorBinding) object, fieldId);
      case 1 :
        return onChangeViewModelEmptyState((LiveData) object, fieldId);
      case 2 :
        return onChangeViewModelErrorState((LiveData) object, fieldId);
      case 3 :
        return onChangeViewModelLoading((LiveData) object, fieldId);
      case 4 :
        return onChangeViewModelRefreshing((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorLayout(RecyclerLoadErrorBinding ErrorLayout, int fieldId) {
    // Only a whole-object change sets the bit; any other field id is reported as unhandled by
    // returning false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmptyState(LiveData ViewModelEmptyState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelErrorState(LiveData ViewModelErrorState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoading(LiveData ViewModelLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRefreshing(LiveData ViewModelRefreshing, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    errorLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id returns false so the caller knows nothing
    // was set.
    if (BR.viewModel == variableId) {
      setViewModel((IRecyclerViewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(IRecyclerViewViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is in every view mask, so a new model re-reads and re-registers all of its LiveData
      // and refreshes every view.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a change arriving during the pass
      // sets a fresh bit and schedules another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IRecyclerViewViewModel viewModel = mViewModel;
    LiveData viewModelErrorState = null;
    Boolean viewModelErrorStateGetValue;
    boolean safeUnboxViewModelEmptyStateGetValue;
    boolean viewModelIsRefreshEnabled;
    boolean safeUnboxViewModelErrorStateGetValue;
    boolean safeUnboxViewModelLoadingGetValue;
    boolean safeUnboxViewModelRefreshingGetValue;
    boolean refreshLayoutVisible;

    // 0x7e covers every bit except the child's own 0x1; when only 0x1 is set, no value is read and
    // only the child is rebound at the end.
    if ((dirtyFlags & 0x7eL) != 0) {

      // 0x66 combines empty state, error state, view model and full rebind, which are the inputs
      // of the error layout's visibility.
      if ((dirtyFlags & 0x66L) != 0) {
        // read viewModel.empty.state
        LiveData viewModelEmptyState = viewModel != null ? viewModel.getEmptyState() : null;
        // Registers the current LiveData under id 1 and replaces any earlier one, so its later
        // changes reach onChangeViewModelEmptyState.
        updateLiveDataRegistration(1, viewModelEmptyState);
        safeUnboxViewModelEmptyStateGetValue = ViewDataBinding.safeUnbox(
            viewModelEmptyState != null ? (Boolean) viewModelEmptyState.getValue() : null);
        if ((dirtyFlags & 0x66L) != 0) {
          // the error state is only read when the empty state is false
          if (safeUnboxViewModelEmptyStateGetValue) {
            dirtyFlags |= 0x100L;
          }
          else {
            dirtyFlags |= 0x80L;
          }
        }
      } else {
        safeUnboxViewModelEmptyStateGetValue = false;
      }

      // read viewModel.refreshEnabled
      viewModelIsRefreshEnabled = (dirtyFlags & 0x60L) != 0 && viewModel != null
          ? viewModel.isRefreshEnabled() : false;

      // 0x64 covers the error state, the view model and a full rebind. The refresh layout is
      // visible exactly when the error value is false; for example, a null LiveData or a null
      // value unboxes to false, which makes refreshLayoutVisible true.
      if ((dirtyFlags & 0x64L) != 0) {
        // read viewModel.error.state
        if (viewModel != null) {
          viewModelErrorState = viewModel.getErrorState();
        } else {
          viewModelErrorState = null;
        }
        updateLiveDataRegistration(2, viewModelErrorState);
        if (viewModelErrorState != null) {
          viewModelErrorStateGetValue = (Boolean) viewModelErrorState.getValue();
        } else {
          viewModelErrorStateGetValue = null;
        }
        safeUnboxViewModelErrorStateGetValue = ViewDataBinding.safeUnbox(viewModelErrorStateGetValue);
        refreshLayoutVisible = ViewDataBinding.safeUnbox(!safeUnboxViewModelErrorStateGetValue);
      } else {
        viewModelErrorState = null;
        viewModelErrorStateGetValue = null;
        safeUnboxViewModelErrorStateGetValue = false;
        refreshLayoutVisible = false;
      }

      // 0x68 adds the loading bit. For example, if only the loading LiveData changes, only 0x8 is
      // set; it passes this mask and the progress-bar mask below but no other, so only the
      // progress bar is touched.
      if ((dirtyFlags & 0x68L) != 0) {
        // read viewModel.isLoading()
        LiveData viewModelLoading = viewModel != null ? viewModel.isLoading() : null;
        updateLiveDataRegistration(3, viewModelLoading);
        safeUnboxViewModelLoadingGetValue = ViewDataBinding.safeUnbox(
            viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
      } else {
        safeUnboxViewModelLoadingGetValue = false;
      }

      // 0x70 pairs the refreshing bit with the view-model and full-rebind bits.
      if ((dirtyFlags & 0x70L) != 0) {
        // read viewModel.refreshing
        LiveData viewModelRefreshing = viewModel != null ? viewModel.getRefreshingState() : null;
        updateLiveDataRegistration(4, viewModelRefreshing);
        safeUnboxViewModelRefreshingGetValue = ViewDataBinding.safeUnbox(
            viewModelRefreshing != null ? (Boolean) viewModelRefreshing.getValue() : null);
      } else {
        safeUnboxViewModelRefreshingGetValue = false;
      }
    } else {
      // Reached only when the included layout's bit is the sole change, so every value defaults to
      // false or null.
      viewModelErrorStateGetValue = null;
      viewModelIsRefreshEnabled = false;
      refreshLayoutVisible = false;
      safeUnboxViewModelEmptyStateGetValue = false;
      safeUnboxViewModelLoadingGetValue = false;
      safeUnboxViewModelRefreshingGetValue = false;
      safeUnboxViewModelErrorStateGetValue = false;
    }
    // 0x80 is set above only when the empty value is false, so this read supplies the error value
    // that decides the error layout's visibility.
    if ((dirtyFlags & 0x80L) != 0) {
      // read viewModel.error.state
      LiveData errorState = viewModel != null ? viewModel.getErrorState() : viewModelErrorState;
      updateLiveDataRegistration(2, errorState);
      safeUnboxViewModelErrorStateGetValue = ViewDataBinding.safeUnbox(
          errorState != null ? (Boolean) errorState.getValue() : viewModelErrorStateGetValue);
    }
    // the error layout is shown when the list is empty or an error occurred
    boolean errorLayoutVisible = (dirtyFlags & 0x66L) != 0
        ? safeUnboxViewModelEmptyStateGetValue ? true : safeUnboxViewModelErrorStateGetValue
        : false;

    if ((dirtyFlags & 0x68L) != 0) {
      // A null loading LiveData or null value counts as false.
      ViewBindingAdapterKt.setVisibleOrGone(this.progressBar, safeUnboxViewModelLoadingGetValue);
    }
    if ((dirtyFlags & 0x66L) != 0) {
      // Visible when the empty value is true, otherwise it follows the error value; for example,
      // empty false with error true shows it.
      ViewBindingAdapterKt.setVisibleOrGone(this.errorLayout.getRoot(), errorLayoutVisible);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // Runs only on a model change or full rebind, because isRefreshEnabled is a plain method
      // call and not observed LiveData.
      this.errorLayout.setViewModel(viewModel);
      RefreshLayoutBindingAdapterKt.setRefreshEnabled(this.refreshLayout, viewModelIsRefreshEnabled);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      RefreshLayoutBindingAdapterKt.setRefreshing(this.refreshLayout, safeUnboxViewModelRefreshingGetValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      ViewBindingAdapterKt.setVisibleOrGone(this.refreshLayout, refreshLayoutVisible);
    }
    // Runs on every pass, so changes inside the included layout are applied even when no bit of
    // this binding was set.
    executeBindingsOn(errorLayout);
  }
}
