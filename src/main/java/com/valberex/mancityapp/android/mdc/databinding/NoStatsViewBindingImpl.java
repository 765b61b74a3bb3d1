/*
 * Shows or hides the empty statistics scroll view from an ObservableBoolean. setNoStatsVisibility
 * registers a listener on the observable at local field 0 and marks it dirty. The observable's own
 * later changes come back through onFieldChange, which sets the same bit. executeBindings copies
 * and clears the bits under the lock, reads the boolean, and sets the scroll view visible or gone.
 * The icon, content layout and texts are found by id and left untouched.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NoStatsViewBindingImpl extends NoStatsViewBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These four views carry no binding tags; their ids map them to slots 1 to 4, while the root
    // scroll view takes slot 0.
    sViewsWithIds.put(com.valberex.mancityapp.android.mdc.R.id.no_stats_content, 1);
    sViewsWithIds.put(com.valberex.mancityapp.android.mdc.R.id.no_stats_icon, 2);
    sViewsWithIds.put(com.valberex.mancityapp.android.mdc.R.id.no_stats_detail, 3);
    sViewsWithIds.put(com.valberex.mancityapp.android.mdc.R.id.no_stats_message, 4);
  }

  public NoStatsViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 5 matches slots 0 scroll view, 1 content, 2 icon, 3 detail and 4 message.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private NoStatsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count 1 reserves the single listener slot that setNoStatsVisibility
    // registers at index 0.
    super(bindingComponent, root, 1, (ImageView) bindings[2], (LinearLayout) bindings[1],
        (NestedScrollView) bindings[0], (TextView) bindings[4], (TextView) bindings[3]);
    this.scrollView.setTag(null);
    setRootTag(root);
    // Leaves only the null flag set, so the first bind runs and hides the scroll view even if no
    // observable is set.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean noStatsVisibility = mNoStatsVisibility;
    boolean noStatsVisibilityGet = false;

    // Mask 0x3 catches both a new observable and a change inside the current one, since both set
    // bit 0x1.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null observable leaves the value false, and the scroll view is set to gone.
        if (noStatsVisibility != null) {
          // read noStatsVisibility.get()
          noStatsVisibilityGet = noStatsVisibility.get();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.scrollView, noStatsVisibilityGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): noStatsVisibility
      flag 1 (0x2L): null flag
    flag mapping end*/
  // Methods
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops the all-ones start value, keeping just the null flag.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Check if notifyChange has been called but not yet processed
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int sysLocalFieldId, Object object, int localFieldId) {
    switch (sysLocalFieldId) {
      case 0 :
        // Slot 0 is the one registered in setNoStatsVisibility, so only the visibility observable
        // is routed here.
        return onObservableBooleanChanged((androidx.databinding.ObservableBoolean) object, localFieldId);
    }
    return false;
  }
  private boolean onObservableBooleanChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
    switch (fieldId) {
      // Any change reported under the all-properties id marks the observable dirty; returning true
      // tells the base class to request a rebind.
      case com.valberex.mancityapp.android.mdc.BR._all: {
          synchronized(this) {
                mDirtyFlags |= 0x1L;
          }
          return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (com.valberex.mancityapp.android.mdc.BR.isVisible == variableId) {
      setNoStatsVisibility((androidx.databinding.ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setNoStatsVisibility(androidx.databinding.ObservableBoolean NoStatsVisibility) {
    // Registering before storing moves the listener off any earlier observable, so only the
    // current one can mark this binding dirty.
    updateRegistration(0, NoStatsVisibility);
    this.mNoStatsVisibility = NoStatsVisibility;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies under the isVisible id, the same id setVariable accepts.
    notifyPropertyChanged(com.valberex.mancityapp.android.mdc.BR.isVisible);
    super.requestRebind();
  }
}
