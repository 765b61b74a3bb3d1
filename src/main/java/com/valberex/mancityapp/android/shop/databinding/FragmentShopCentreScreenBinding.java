/*
 * Abstract binding for the shop centre fragment layout. It holds final references to the layout's
 * views and to the included recycler layout's binding, plus the view model that the concrete
 * subclass reads while binding. The subclass passes every view into the constructor once, and the
 * references never change after that.
 */
package com.valberex.mancityapp.android.shop.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.shop.viewmodel.ShopCentreViewModel;
import com.cyralin.common.ui.databinding.BaseRecyclerViewBinding;

public abstract class FragmentShopCentreScreenBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinator;

  public final ConstraintLayout container;

  /**
   * This is the included layout's own binding, not a view; its root view is reached through
   * getRoot().
   */
  public final BaseRecyclerViewBinding recyclerBinding;

  public final AppCompatTextView statusText;

  public final View statusView;

  public final ProgressBar progressBar;

  public final WebView webView;

  public final View footerView;

  /**
   * Written only by the subclass setter, and it may be null, which the subclass treats as "hide
   * everything".
   */
  protected ShopCentreViewModel mViewModel;

  /**
   * _localFieldCount sizes the superclass's table of observed objects; the subclass passes 4.
   */
  protected FragmentShopCentreScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, ConstraintLayout container, BaseRecyclerViewBinding recyclerBinding,
      AppCompatTextView statusText, View statusView, ProgressBar progressBar, WebView webView,
      View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.container = container;
    this.recyclerBinding = recyclerBinding;
    this.statusText = statusText;
    this.statusView = statusView;
    this.progressBar = progressBar;
    this.webView = webView;
    this.footerView = footerView;
  }
}
