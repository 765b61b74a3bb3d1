/*
 * Abstract data binding for a native-ad list item. It holds final references to the item's views
 * and two bound variables, a click listener and an observable loading flag, which subclasses must
 * accept through the abstract setters and then apply to the views.
 */
package com.valberex.mancityapp.android.ads.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class ItemListNativeAdBinding extends ViewDataBinding {
  public final ImageView adImage;

  public final TextView bodyText;

  protected View.OnClickListener mClickListener;

  protected ObservableBoolean mLoading;

  public final ConstraintLayout clickContainer;

  public final TextView labelText;

  public final ProgressBar progressBar;

  public final ConstraintLayout rooLayout;

  /**
   * The binding component, root and local field count go only to the superclass. The six views are
   * stored exactly as passed, so callers must supply them in this parameter order.
   */
  protected ItemListNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rooLayout, ConstraintLayout clickContainer, ImageView adImage,
      TextView bodyText, TextView labelText, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.bodyText = bodyText;
    this.clickContainer = clickContainer;
    this.labelText = labelText;
    this.progressBar = progressBar;
    this.rooLayout = rooLayout;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setLoading(ObservableBoolean loading);

  public ObservableBoolean getLoading() {
    return mLoading;
  }
}
