/*
 * Maps the fragment layout's views, watches three Boolean LiveData of ShopCentreViewModel plus the
 * included recycler binding, and shows or hides views from those values. mDirtyFlags records what
 * changed: 0x1 is the recycler binding, 0x2, 0x4 and 0x8 are the three LiveData, 0x10 is a new
 * view model and 0x20 is a full invalidation. Setters and change callbacks set bits and request a
 * rebind. executeBindings then takes and clears the bits under the lock, re-reads only the values
 * those bits cover, pushes them into the views and finally runs the included binding.
 */
package com.valberex.mancityapp.android.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valberex.mancityapp.android.shop.BR;
import com.valberex.mancityapp.android.shop.viewmodel.ShopCentreViewModel;
import com.cyralin.common.ui.R;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class FragmentShopCentreScreenBindingImpl extends FragmentShopCentreScreenBinding  {

  /**
   * Slot 1 (the container) includes base_recycler_view, whose binding lands in slot 6.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * footer_view is located by its id into slot 7.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    // 8 slots, matching the count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
        new String[] {"base_recycler_view"},
        new int[] {6},
        new int[] {R.layout.base_recycler_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.valberex.mancityapp.android.shop.R.id.footer_view, 7);
  }
  // variables
  private long mDirtyFlags = -1L;

  public FragmentShopCentreScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree and fills an 8-element array, which the private constructor
    // casts slot by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentShopCentreScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 observed slots: 0 is the recycler binding and 1 to 3 are the LiveData, matching the cases
    // in onFieldChange.
    super(bindingComponent, root, 4
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.cyralin.common.ui.databinding.BaseRecyclerViewBinding) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.ProgressBar) bindings[5]
        , (android.webkit.WebView) bindings[4]
        , (android.view.View) bindings[7]
        );
    // The tags were only needed to locate views during mapping, so they are cleared; footerView,
    // found by id, is not touched.
    this.coordinator.setTag(null);
    this.container.setTag(null);
    // Links the included binding to this binding as its container.
    setContainedBinding(this.recyclerBinding);
    this.statusText.setTag(null);
    this.statusView.setTag(null);
    this.progressBar.setTag(null);
    this.webView.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Sets every bit, so the first executeBindings pushes all values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is part of every mask tested in executeBindings (0x3e, 0x32, 0x34, 0x38, 0x30), so
      // every branch runs; for example 0x20 & 0x32 != 0.
      mDirtyFlags = 0x20L;
    }
    recyclerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Bindings are still pending if the included binding has pending bindings of its own.
    if (recyclerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false, so the caller knows the variable
    // was not taken.
    if (BR.viewModel == variableId) {
      setViewModel((com.valberex.mancityapp.android.shop.viewmodel.ShopCentreViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.valberex.mancityapp.android.shop.viewmodel.ShopCentreViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 makes executeBindings fetch all three LiveData again and pass the new view model to
      // the included binding.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // Passes the same owner on, so the included binding's LiveData observers follow the same
    // lifecycle.
    recyclerBinding.setLifecycleOwner(owner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case number equals the slot used at registration: 0 is the included binding, and 1 to 3
    // are the indices passed to updateLiveDataRegistration.
    switch (localFieldId) {
      case 0 :
        return onChangeRecyclerBinding((com.cyralin.common.ui.databinding.BaseRecyclerViewBinding) object, fieldId);
      case 1 :
        return onChangeFirstData((androidx.lifecycle.LiveData) object, fieldId);
      case 2 :
        return onChangeLoadingData((androidx.lifecycle.LiveData) object, fieldId);
      case 3 :
        return onChangeSecondData((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRecyclerBinding(com.cyralin.common.ui.databinding.BaseRecyclerViewBinding RecyclerBinding, int fieldId) {
    // Only whole-object changes (BR._all) mark the binding dirty; other field ids are ignored and
    // return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFirstData(androidx.lifecycle.LiveData<java.lang.Boolean> FirstData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingData(androidx.lifecycle.LiveData<java.lang.Boolean> LoadingData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondData(androidx.lifecycle.LiveData<java.lang.Boolean> SecondData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits in one locked step means a change that arrives during binding
      // sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ShopCentreViewModel viewModel = mViewModel;
    boolean viewModelWebViewVisibleValue;
    boolean viewModelIsLoadingValue;
    boolean viewModelListVisibleValue;

    // 0x3e covers bits 0x2 to 0x20; a change of the recycler binding alone (0x1) skips every
    // lookup.
    if ((dirtyFlags & 0x3eL) != 0) {
      // 0x32 is the first LiveData, a new view model or a full invalidation.
      if ((dirtyFlags & 0x32L) != 0) {
        LiveData<Boolean> viewModelWebViewVisible = null;
        if (viewModel != null) {
          // This value decides the web view's visibility further down.
          viewModelWebViewVisible = viewModel.getEmptyStateVisibleValue();
        }
        // Re-registering slot 1 moves the observer to the current LiveData, or drops it when there
        // is no view model.
        updateLiveDataRegistration(1, viewModelWebViewVisible);
        // safeUnbox turns null into false, so a missing view model or an unset value hides the
        // view.
        viewModelWebViewVisibleValue = ViewDataBinding.safeUnbox(viewModelWebViewVisible != null ? viewModelWebViewVisible.getValue() : null);
      } else {
        viewModelWebViewVisibleValue = false;
      }
      if ((dirtyFlags & 0x34L) != 0) {
        LiveData<Boolean> viewModelIsLoading = null;
        if (viewModel != null) {
          viewModelIsLoading = viewModel.isLoading();
        }
        updateLiveDataRegistration(2, viewModelIsLoading);
        viewModelIsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
      } else {
        viewModelIsLoadingValue = false;
      }
      if ((dirtyFlags & 0x38L) != 0) {
        LiveData<Boolean> viewModelListVisible = null;
        if (viewModel != null) {
          // This one value shows or hides the recycler root, statusText and statusView together.
          viewModelListVisible = viewModel.getRetryVisibleValue();
        }
        updateLiveDataRegistration(3, viewModelListVisible);
        viewModelListVisibleValue = ViewDataBinding.safeUnbox(viewModelListVisible != null ? viewModelListVisible.getValue() : null);
      } else {
        viewModelListVisibleValue = false;
      }
    } else {
      viewModelIsLoadingValue = false;
      viewModelListVisibleValue = false;
      viewModelWebViewVisibleValue = false;
    }
    // Uses the same mask as the computation above, so only a freshly computed value is applied.
    if ((dirtyFlags & 0x38L) != 0) {
        ViewBindingAdapterKt.setVisibleOrGone(this.recyclerBinding.getRoot(), viewModelListVisibleValue);
        ViewBindingAdapterKt.setVisibleOrGone(this.statusText, viewModelListVisibleValue);
        ViewBindingAdapterKt.setVisibleOrGone(this.statusView, viewModelListVisibleValue);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // Runs on a new view model (0x10) or a full invalidation (0x20).
        this.recyclerBinding.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        ViewBindingAdapterKt.setVisibleOrGone(this.progressBar, viewModelIsLoadingValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        ViewBindingAdapterKt.setVisibleOrGone(this.webView, viewModelWebViewVisibleValue);
    }
    // Runs last, after the included binding has received its view model.
    executeBindingsOn(recyclerBinding);
  }
}
