/*
 * Binds the developer tools layout to a SettingsViewModel and keeps one label in step with the
 * model's title LiveData. The constructor resolves every view into an array through mapBindings,
 * passes the entries to the base class, then invalidates so that a first pass runs. Both
 * setViewModel and the observed LiveData set a bit in dirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the same lock, re-reads the title and
 * writes it to the label.
 */
package com.valberex.mancityapp.android.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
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

public class ActivityDevToolsBindingImpl extends ActivityDevToolsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array; slots 0 and 1, the root and the title label, are
   * not listed here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.second_label, 4);
    sViewsWithIds.put(R.id.second_spinner, 5);
    sViewsWithIds.put(R.id.sixth_label, 6);
    sViewsWithIds.put(R.id.fifth_spinner, 7);
    sViewsWithIds.put(R.id.fourth_label, 8);
    sViewsWithIds.put(R.id.third_spinner, 9);
    sViewsWithIds.put(R.id.first_label, 10);
    sViewsWithIds.put(R.id.first_spinner, 11);
    sViewsWithIds.put(R.id.seventh_label, 12);
    sViewsWithIds.put(R.id.sixth_spinner, 13);
    sViewsWithIds.put(R.id.developer_switch, 14);
    sViewsWithIds.put(R.id.fifth_switch, 15);
    sViewsWithIds.put(R.id.eighth_switch, 16);
    sViewsWithIds.put(R.id.seventh_switch, 17);
    sViewsWithIds.put(R.id.first_switch, 18);
    sViewsWithIds.put(R.id.third_label, 19);
    sViewsWithIds.put(R.id.fifth_label, 20);
    sViewsWithIds.put(R.id.fourth_spinner, 21);
    sViewsWithIds.put(R.id.fourth_switch, 22);
    sViewsWithIds.put(R.id.third_switch, 23);
    sViewsWithIds.put(R.id.second_switch, 24);
    sViewsWithIds.put(R.id.input_text, 25);
    sViewsWithIds.put(R.id.ninth_label, 26);
    sViewsWithIds.put(R.id.dev_tools_fragment_container, 27);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long dirtyFlags = -1L;

  public ActivityDevToolsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 28 is the size of the bindings array: the root, the title label and the 26 listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private ActivityDevToolsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the observed-field count, with slot 0 holding the title LiveData. Array indexes
    // follow sViewsWithIds, so index 14 is developer_switch, and index 1, the label stored as
    // eighthLabel, is the view that receives the title.
    super(bindingComponent, root, 1, (SwitchCompat) bindings[14], (AppCompatSpinner) bindings[11],
        (AppCompatTextView) bindings[10], (AppCompatSpinner) bindings[5],
        (AppCompatTextView) bindings[4], (SwitchCompat) bindings[18], (SwitchCompat) bindings[24],
        (AppCompatEditText) bindings[25], (SwitchCompat) bindings[23],
        (SwitchCompat) bindings[22], (AppCompatTextView) bindings[19],
        (AppCompatSpinner) bindings[9], (AppCompatTextView) bindings[8],
        (AppCompatSpinner) bindings[21], (AppCompatTextView) bindings[20],
        (SwitchCompat) bindings[15], (AppCompatSpinner) bindings[7],
        (AppCompatTextView) bindings[6], (AppCompatSpinner) bindings[13],
        (AppCompatTextView) bindings[12], (SwitchCompat) bindings[17],
        (SwitchCompat) bindings[16], (AppCompatTextView) bindings[1],
        (AppCompatTextView) bindings[26], (ScrollView) bindings[3], (Toolbar) bindings[2],
        (FragmentContainerView) bindings[27]);
    // The tags on the bound views were only needed to find them, so they are cleared; setRootTag
    // then links the root to this binding.
    this.eighthLabel.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass writes the title even when no view model has been
    // set.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelData((LiveData<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelData(LiveData<String> ViewModelData, int fieldId) {
    // BR.all (0) signals a new value in the title LiveData; bit 0x1 makes the next pass re-read
    // it, and returning true lets the base class schedule that pass.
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
    // fresh bits for another pass. Bits: 0x1 title value changed, 0x2 model replaced, 0x4 full
    // invalidation. Example: after setViewModel alone the flags are 0x2, and 0x2 & 7 is 2, so the
    // title is read again.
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
      // Runs even when the title is null, so the observer moves off any LiveData taken from an
      // earlier model.
      updateLiveDataRegistration(0, viewModelTitle);


      if (viewModelTitle != null) {
        // read viewModel.title.getValue()
        viewModelTitleGetValue = viewModelTitle.getValue();
      }
    }
    if ((dirtyFlags & 7L) != 0) {
      TextViewBindingAdapter.setText(this.eighthLabel, viewModelTitleGetValue);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.viewModel is accepted, and the cast throws for a value of another type; any other id
    // returns false.
    if (BR.viewModel == variableId) {
      setViewModel((SettingsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SettingsViewModel ViewModel) {
    // Setting 0x2 rebinds when the model is swapped, but changes inside the model reach the view
    // only through the title LiveData.
    this.mViewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
