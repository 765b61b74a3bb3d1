/*
 * Binds a plain String and an ObservableString into two text views of a stat row. The setters and
 * invalidateAll set bits in mDirtyFlags: 0x1 observable text, 0x2 plain text, 0x4 everything. The
 * observable is registered in local slot 0, so its own changes also set 0x1, and executeBindings
 * rewrites only the views whose mask matches.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberex.mancityapp.android.mdc.BR;
import com.cyralin.ui.databinding.TextViewBindingAdapterKt;
import com.cyralin.utils.observable.ObservableString;

public class ComponentMatchDayPlayerStatsDetailsExtraStatViewBindingImpl extends ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final ConstraintLayout rootLayout;

  // Bit flags of the values that need rebinding; all set until the first pass
  private long mDirtyFlags = -1L;

  public ComponentMatchDayPlayerStatsDetailsExtraStatViewBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    // There are three view slots, as read by the private constructor: 0 root layout, 1 observable
    // text view, 2 plain text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ComponentMatchDayPlayerStatsDetailsExtraStatViewBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The one local observer slot is used for the ObservableString.
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.plainTextView.setTag(null);
    this.observableTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (BR.text == variableId) {
      setText((String) variable);
    }
    else if (BR.observableText == variableId) {
      setObservableText((ObservableString) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(String Text) {
    this.text = Text;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }
  @Override
  public void setObservableText(ObservableString ObservableText) {
    // The change listener moves from the old observable to the new one before the field is
    // replaced; passing null just removes it.
    updateRegistration(0, ObservableText);
    this.observableText = ObservableText;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.observableText);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeObservableText((ObservableString) object, fieldId);
    }
    return false;
  }
  private boolean onChangeObservableText(ObservableString ObservableText, int fieldId) {
    // Only a whole-object change (BR._all) marks the bit; notices carrying another property id are
    // ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = this.text;
    ObservableString observableText = this.observableText;

    // For example, when the observable string notifies, dirtyFlags is 0x1. 0x6 & 0x1 is zero, so
    // the plain view is skipped; 0x5 & 0x1 is non-zero, so only the observable view is rebound.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.plainTextView, text);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // The view is given the ObservableString object itself, not its current value.
        TextViewBindingAdapterKt.setObservableText(this.observableTextView, observableText);
    }
  }
}
