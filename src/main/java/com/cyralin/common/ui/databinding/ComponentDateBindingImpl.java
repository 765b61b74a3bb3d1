/*
 * Binds a date text view from an observable string and an observable int. The string becomes the
 * text, and the int is applied both as the compound drawable tint and as the text color resource.
 * Setters register their observable (id 0 textResId, 1 text), set a dirty bit and request a
 * rebind; a change in a registered observable does the same through onFieldChange. executeBindings
 * then applies only what changed.
 */
package com.cyralin.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.cyralin.common.ui.BR;
import com.cyralin.ui.databinding.TextViewBindingAdapterKt;
import com.cyralin.utils.observable.ObservableString;

public class ComponentDateBindingImpl extends ComponentDateBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits of pending work: 0x1 textResId, 0x2 text, 0x4 full rebind; the initial -1 marks every bit
   * dirty.
   */
  private long mDirtyFlags = -1;

  public ComponentDateBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ComponentDateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed fields match ids 0 and 1 in onFieldChange; bindings[0] is the date view.
    super(bindingComponent, root, 2
        , (TextView) bindings[0]
        );
    this.dateView.setTag(null);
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTextResId((ObservableInt) object, fieldId);
      case 1 :
        return onChangeText((ObservableString) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTextResId(ObservableInt TextResId, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeText(ObservableString Text, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // The text is set through the variable id BR.text, and setText notifies BR.text
    // to match.
    if (BR.textResId == variableId) {
      setTextResId((ObservableInt) variable);
    }
    else if (BR.text == variableId) {
      setText((ObservableString) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(ObservableString Text) {
    // Registering under id 1 replaces any earlier text observable, so only the current one
    // triggers rebinds.
    updateRegistration(1, Text);
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  public void setTextResId(ObservableInt TextResId) {
    // Registering under id 0 replaces any earlier resource-id observable.
    updateRegistration(0, TextResId);
    this.mTextResId = TextResId;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.textResId);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableInt textResId = mTextResId;
    ObservableString text = mText;
    int textResIdGetValue = 0;

    // 0x5 means the resource id changed or a full rebind is due; a null observable leaves the
    // value at 0.
    if ((dirtyFlags & 0x5L) != 0) {

        if (textResId != null) {
            // read textResId.get()
            textResIdGetValue = textResId.get();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Both calls receive the same value; for example, a null textResId passes 0 to the tint
        // and to the text color.
        TextViewBindingAdapterKt.setCompoundDrawableTint(this.dateView, textResIdGetValue);
        TextViewBindingAdapterKt.setTextColorRes(this.dateView, textResIdGetValue);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // 0x6 means the text changed or a full rebind is due.
        TextViewBindingAdapterKt.setObservableText(this.dateView, text);
    }
  }
}
