/*
 * Declares the binding for a two-crest layout. It exposes the two crest image views and holds two
 * observable strings that a concrete subclass loads into those images when bindings run.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyralin.utils.observable.ObservableString;

public abstract class ComponentDoubleCrestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstCrestImage;

  @NonNull
  public final ImageView secondCrestImage;

  /**
   * Set through setFirstCrest and null until then. mSecondCrest below works the same way through
   * setSecondCrest.
   */
  protected ObservableString mFirstCrest;

  protected ObservableString mSecondCrest;

  protected ComponentDoubleCrestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstCrestImage, ImageView secondCrestImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCrestImage = firstCrestImage;
    this.secondCrestImage = secondCrestImage;
  }

  public abstract void setFirstCrest(@Nullable ObservableString firstCrest);

  public abstract void setSecondCrest(@Nullable ObservableString secondCrest);
}
