/*
 * Abstract data binding for the large native-ad item: a CardView root with a LinearLayout click
 * container and a ConstraintLayout content area. It keeps final references to seven views plus the
 * click-listener and observable loading variables, and leaves applying them to subclasses through
 * the abstract setters.
 */
package com.valberex.mancityapp.android.ads.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class ItemListNativeAdLargeBinding extends ViewDataBinding {
  public final ImageView adImage;

  public final TextView bodyText;

  protected View.OnClickListener mClickListener;

  protected ObservableBoolean mLoading;

  public final LinearLayout clickContainer;

  public final ConstraintLayout contentLayout;

  public final TextView labelText;

  public final ProgressBar progressBar;

  public final CardView rootCard;

  /**
   * Views are stored exactly as passed. Callers must supply them in this parameter order, which
   * the implementing constructor builds by reordering its mapped array.
   */
  protected ItemListNativeAdLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView rootCard, LinearLayout clickContainer, ConstraintLayout contentLayout,
      ImageView adImage, TextView bodyText, TextView labelText, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.bodyText = bodyText;
    this.clickContainer = clickContainer;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.progressBar = progressBar;
    this.rootCard = rootCard;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setLoading(ObservableBoolean loading);

  public ObservableBoolean getLoading() {
    return mLoading;
  }
}
