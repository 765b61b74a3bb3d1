/*
 * Styles a category label text view from plain, unobserved variables. The selected flag picks the
 * padding dimension, chooses the text color from selectedColor or normalColor, and decides whether
 * the icon is applied as the background. Each setter stores its value, sets one dirty bit and
 * requests a rebind; executeBindings then applies only the properties whose inputs changed.
 * Because nothing is observed, a value only reaches the view when it is passed through its setter
 * again.
 */
package com.cyralin.common.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cyralin.common.ui.BR;
import com.cyralin.common.ui.R;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class CategoryLabelViewBindingImpl extends CategoryLabelViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits of pending work: 0x1 icon, 0x2 selected color, 0x4 normal color, 0x8 selected, 0x10 text,
   * 0x20 full rebind; the initial -1 marks every bit dirty.
   */
  private long mDirtyFlags = -1;

  public CategoryLabelViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private CategoryLabelViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields are declared, which is why onFieldChange has no cases and returns
    // false.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[0]
        );
    this.labelView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask in executeBindings, so the next pass reapplies padding, text,
        // color and background.
        mDirtyFlags = 0x20L;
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Unknown variable ids return false to tell the caller the variable was not set.
    boolean variableSet = true;
    if (BR.icon == variableId) {
      setIcon((Drawable) variable);
    }
    else if (BR.selectedColor == variableId) {
      setSelectedColor((Integer) variable);
    }
    else if (BR.normalColor == variableId) {
      setNormalColor((Integer) variable);
    }
    else if (BR.selected == variableId) {
      setSelected((Boolean) variable);
    }
    else if (BR.text == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIcon(Drawable Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.icon);
    super.requestRebind();
  }

  @Override
  public void setSelectedColor(Integer SelectedColor) {
    this.mSelectedColor = SelectedColor;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.selectedColor);
    super.requestRebind();
  }

  @Override
  public void setNormalColor(Integer NormalColor) {
    this.mNormalColor = NormalColor;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.normalColor);
    super.requestRebind();
  }

  @Override
  public void setSelected(Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  public void setText(String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Drawable icon = mIcon;
    Integer selectedColor = mSelectedColor;
    Integer normalColor = mNormalColor;
    Boolean selected = mSelected;
    String text = mText;
    float defaultPadding = 0.0F;
    boolean safeUnboxSelected;
    float labelPadding;

    // 0x2f covers every input of padding, color and background; a text-only change (0x10) skips
    // reading selected.
    if ((dirtyFlags & 0x2fL) != 0) {
      safeUnboxSelected = ViewDataBinding.safeUnbox(selected);
      if ((dirtyFlags & 0x28L) != 0) {
        dirtyFlags |= safeUnboxSelected ? 0x80L : 0x40L;
      }
      if ((dirtyFlags & 0x2eL) != 0) {
        dirtyFlags |= safeUnboxSelected ? 0x200L : 0x100L;
      }
      if ((dirtyFlags & 0x29L) != 0) {
        dirtyFlags |= safeUnboxSelected ? 0x800L : 0x400L;
      }
      // Padding depends only on selected or a full rebind (0x28); selected true reads
      // category_label_selected_padding, and false or null reads category_label_padding, both in
      // pixels.
      labelPadding = (dirtyFlags & 0x28L) != 0
          ? this.labelView.getResources().getDimension(safeUnboxSelected
              ? R.dimen.category_label_selected_padding
              : R.dimen.category_label_padding)
          : defaultPadding;
    } else {
      labelPadding = 0.0F;
      safeUnboxSelected = false;
    }
    // Text is reapplied on a text change or a full rebind (0x30).
    long textDirty = dirtyFlags & 0x30L;
    // Color depends on selected and both colors (0x2e); for example, selected false with
    // normalColor null unboxes to 0, and 0 is set as the text color.
    long colorDirty = dirtyFlags & 0x2eL;
    // read selected ? selectedColor : normalColor
    int textColor = colorDirty != 0
        ? ViewDataBinding.safeUnbox(!safeUnboxSelected ? normalColor : selectedColor) : 0;
    // Background depends on selected and icon (0x29); it is null whenever selected is false or
    // null.
    long backgroundDirty = dirtyFlags & 0x29L;
    Drawable background = null;
    if (backgroundDirty != 0) {
      // the icon is only shown while selected
      background = !safeUnboxSelected ? null : icon;
    }
    if ((dirtyFlags & 0x28L) != 0) {
      // The same padding value is applied to both the start and end sides.
      ViewBindingAdapter.setPaddingStart(this.labelView, labelPadding);
      ViewBindingAdapter.setPaddingEnd(this.labelView, labelPadding);
    }
    if (textDirty != 0) {
      TextViewBindingAdapter.setText(this.labelView, text);
    }
    if (colorDirty != 0) {
      this.labelView.setTextColor(textColor);
    }
    if (backgroundDirty != 0) {
      ViewBindingAdapterKt.setBackgroundDrawable(this.labelView, background);
    }
  }
}
