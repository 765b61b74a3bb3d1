/*
 * Abstract binding base for the goals stat: it holds the layout's two TextViews and the
 * ObservableString that setText stores, which a subclass binds into valueView.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyralin.utils.observable.ObservableString;

public abstract class ComponentMatchDayPlayerStatsDetailsGoalsStatViewBinding extends ViewDataBinding {
  public final TextView firstValueView;

  public final TextView valueView;

  protected ObservableString mText;

  protected ComponentMatchDayPlayerStatsDetailsGoalsStatViewBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView firstValueView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstValueView = firstValueView;
    this.valueView = valueView;
  }

  public abstract void setText(ObservableString text);
}
