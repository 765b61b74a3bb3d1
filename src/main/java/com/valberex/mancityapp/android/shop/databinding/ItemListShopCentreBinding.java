/*
 * Abstract binding for one shop list item, holding its image, logo and title views and the
 * ShopCentreItem that the concrete subclass binds into them.
 */
package com.valberex.mancityapp.android.shop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.shop.ShopCentreItem;

public abstract class ItemListShopCentreBinding extends ViewDataBinding {
  public final ImageView image;

  public final ImageView logo;

  public final TextView title;

  /**
   * Set through the subclass's setItem; when it is null, the image URL and title are bound as
   * null.
   */
  protected ShopCentreItem mItem;

  protected ItemListShopCentreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView logo, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.logo = logo;
    this.title = title;
  }
}
