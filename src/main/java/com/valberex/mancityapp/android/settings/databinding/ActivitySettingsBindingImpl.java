/*
 * Binds the settings layout to a SettingsViewModel so that titleLabel follows the model's title
 * LiveData. Both setViewModel and changes to that LiveData set bits in dirtyFlags and request a
 * rebind. executeBindings then takes the bits, re-reads the title and writes it to the label.
 */
package com.valberex.mancityapp.android.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.valberex.mancityapp.android.settings.BR;
import com.valberex.mancityapp.android.settings.R;
import com.valberex.mancityapp.android.settings.SettingsViewModel;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 2 and 3 hold the toolbar and the fragment host; slot 0, the root, and slot 1, the title
   * label, are not listed here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.fragment_container, 3);
  }

  // dirty flag
  private long dirtyFlags = -1L;

  public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 4 slots: root, title label, toolbar and fragment container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // An observed-field count of 1 covers slot 0, the title LiveData; bindings[0] becomes
    // container because the root is that ConstraintLayout.
    super(bindingComponent, root, 1, (FragmentContainerView) bindings[3],
        (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1], (Toolbar) bindings[2]);
    this.container.setTag(null);
    this.titleLabel.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SettingsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SettingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelData((LiveData<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelData(LiveData<String> ViewModelData, int fieldId) {
    // Only BR.all (0) from the title LiveData counts as a change; it sets 0x1 and returns true so
    // that the base class schedules a pass.
    if (fieldId == BR.all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  // Pushes the view model's title into the bound label.
  @Override
  protected void executeBindings() {
    // Copying and zeroing the bits under the lock means a change that arrives during the pass sets
    // new bits for another pass. Example: a title update leaves 0x1, and 0x1 & 7 is 1, so the
    // label is rewritten.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SettingsViewModel viewModel = mViewModel;

    String viewModelTitleGetValue = null;
    if ((dirtyFlags & 7L) != 0) {
      LiveData<String> viewModelTitle = null;
      if (viewModel != null) {
        // read viewModel.title
        viewModelTitle = viewModel.getTitle();
      }
      // Runs even with a null title, so the observer moves off any LiveData from a previous model.
      updateLiveDataRegistration(0, viewModelTitle);


      if (viewModelTitle != null) {
        // read viewModel.title.getValue()
        viewModelTitleGetValue = viewModelTitle.getValue();
      }
    }
    if ((dirtyFlags & 7L) != 0) {
      TextViewBindingAdapter.setText(this.titleLabel, viewModelTitleGetValue);
    }
  }
}
