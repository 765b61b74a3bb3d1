/*
 * Binds an author's name text, the name's color resource and the avatar image from three
 * observables. Each setter registers its observable under a local id (0 avatar URL, 1 name, 2 text
 * style), so later changes in the observable reach onFieldChange. Both the setter path and the
 * change path set a dirty bit and request a rebind. executeBindings then updates only the views
 * whose input changed, loading the avatar URL with a placeholder drawable.
 */
package com.cyralin.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.cyralin.common.ui.BR;
import com.cyralin.common.ui.R;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;
import com.cyralin.ui.databinding.TextViewBindingAdapterKt;
import com.cyralin.utils.observable.ObservableString;

import de.hdodenhof.circleimageview.CircleImageView;

public class ComponentAuthorInfoBindingImpl extends ComponentAuthorInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits of pending work: 0x1 avatar URL, 0x2 name, 0x4 text style, 0x8 full rebind; the initial
   * -1 marks every bit dirty.
   */
  private long mDirtyFlags = -1;

  public ComponentAuthorInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ComponentAuthorInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the root, [1] the avatar and [2] the name view; 3 is the number of observed
    // fields.
    super(bindingComponent, root, 3
        , (TextView) bindings[2]
        , (CircleImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    this.nameView.setTag(null);
    this.avatarView.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
    // Forces a first bind so each view reflects the initial null observables.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids match the updateRegistration calls in the setters.
    switch (localFieldId) {
      case 0 :
        return onChangeAvatarUrl((ObservableString) object, fieldId);
      case 1 :
        return onChangeName((ObservableString) object, fieldId);
      case 2 :
        return onChangeTextStyle((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAvatarUrl(ObservableString AvatarUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeName(ObservableString Name, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTextStyle(ObservableInt TextStyle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.avatarUrl == variableId) {
      setAvatarUrl((ObservableString) variable);
    }
    else if (BR.name == variableId) {
      setName((ObservableString) variable);
    }
    else if (BR.textStyle == variableId) {
      setTextStyle((ObservableInt) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setName(ObservableString Name) {
    // Registering under id 1 drops any earlier name observable, so a replaced one no longer
    // triggers rebinds here.
    updateRegistration(1, Name);
    this.mName = Name;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.name);
    super.requestRebind();
  }

  @Override
  public void setAvatarUrl(ObservableString AvatarUrl) {
    updateRegistration(0, AvatarUrl);
    this.mAvatarUrl = AvatarUrl;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.avatarUrl);
    super.requestRebind();
  }

  @Override
  public void setTextStyle(ObservableInt TextStyle) {
    updateRegistration(2, TextStyle);
    this.mTextStyle = TextStyle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.textStyle);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the bits under the lock keeps a change made during the pass for the
      // next rebind.
      mDirtyFlags = 0;
    }
    ObservableString avatarUrl = mAvatarUrl;
    ObservableString name = mName;
    ObservableInt textStyle = mTextStyle;
    // Each mask pairs one input with the full-rebind bit 0x8; for example, a name change sets 0x2,
    // so only nameDirty (0xa) is nonzero.
    long avatarDirty = dirtyFlags & 0x9L;
    long nameDirty = dirtyFlags & 0xaL;
    long textStyleDirty = dirtyFlags & 0xcL;
    // read textStyle.get()
    int textStyleGetValue = textStyleDirty != 0 && textStyle != null ? textStyle.get() : 0;

    if (nameDirty != 0) {
        TextViewBindingAdapterKt.setObservableText(this.nameView, name);
    }
    if (textStyleDirty != 0) {
        // A null textStyle observable passes 0.
        TextViewBindingAdapterKt.setTextColorRes(this.nameView, textStyleGetValue);
    }
    if (avatarDirty != 0) {
        CircleImageView avatar = this.avatarView;
        // The placeholder is resolved from R.drawable.avatar_placeholder on each avatar rebind,
        // and the last argument is passed as null.
        ImageViewBindingAdapterKt.setImageUrlWithPlaceholder(avatar, avatarUrl,
            AppCompatResources.getDrawable(avatar.getContext(), R.drawable.avatar_placeholder),
            null);
    }
  }
}
