/*
 * Declares the image promo item binding: a FrameLayout root plus a HomescreenImagePromoViewModel
 * that the concrete binding reads the image URL from.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.homescreen.HomescreenImagePromoViewModel;

public abstract class ItemListHomescreenImagePromoBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  /**
   * Assigned through setModel in the concrete binding.
   */
  protected HomescreenImagePromoViewModel viewModel;

  protected ItemListHomescreenImagePromoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
