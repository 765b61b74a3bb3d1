/*
 * Declares a stat row with two text views, one bound from a plain String and one from an
 * ObservableString; the concrete subclass implements both setters.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyralin.utils.observable.ObservableString;

public abstract class ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding extends ViewDataBinding {
  public final TextView plainTextView;

  public final TextView observableTextView;

  protected String text;

  protected ObservableString observableText;

  /**
   * A subclass passes plainTextView first, then observableTextView.
   */
  protected ComponentMatchDayPlayerStatsDetailsExtraStatViewBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView plainTextView, TextView observableTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plainTextView = plainTextView;
    this.observableTextView = observableTextView;
  }

  public abstract void setText(String text);

  public abstract void setObservableText(ObservableString observableText);
}
