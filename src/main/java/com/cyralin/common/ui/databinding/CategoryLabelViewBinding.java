/*
 * Holds the single text view of a category label and the five values it is styled from: icon,
 * selected color, normal color, selected flag and text. Subclasses implement the setters, which
 * store each value and schedule a rebind.
 */
package com.cyralin.common.ui.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding class that is used for binding labels.
 */
public abstract class CategoryLabelViewBinding extends ViewDataBinding {
  public final AppCompatTextView labelView;

  protected Drawable mIcon;

  protected Integer mSelectedColor;

  protected Integer mNormalColor;

  /**
   * When bound, a null value is treated as not selected.
   */
  protected Boolean mSelected;

  protected String mText;

  protected CategoryLabelViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
  }

  public abstract void setIcon(Drawable icon);

  public abstract void setSelectedColor(Integer selectedColor);

  public abstract void setNormalColor(Integer normalColor);

  public abstract void setSelected(Boolean selected);

  public abstract void setText(String text);
}
