/*
 * Holds a date text view and two observables: the displayed text and an int resource id.
 * Subclasses implement setText and setTextResId.
 */
package com.cyralin.common.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.cyralin.utils.observable.ObservableString;

public abstract class ComponentDateBinding extends ViewDataBinding {
  public final TextView dateView;

  /**
   * In binding, this one value drives both the text color and the compound drawable tint.
   */
  protected ObservableInt mTextResId;

  protected ObservableString mText;

  protected ComponentDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
  }

  public abstract void setText(ObservableString text);

  public abstract void setTextResId(ObservableInt textResId);
}
