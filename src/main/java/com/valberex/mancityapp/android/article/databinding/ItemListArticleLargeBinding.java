/*
 * Declares the views of the large article list item: an included category label, a card view, a
 * container, date and title text views, a status icon and a thumbnail. It also holds the protected
 * model field that the concrete binding sets. The constructor passes the root and the local field
 * count to ViewDataBinding and then stores each reference unchanged.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel;
import com.cyralin.common.ui.databinding.CategoryLabelViewBinding;

public abstract class ItemListArticleLargeBinding extends ViewDataBinding {
  public final CategoryLabelViewBinding categoryLabel;

  public final ConstraintLayout container;

  public final TextView publishedDate;

  public final CardView cardView;

  public final ImageView statusIcon;

  public final ImageView thumbnail;

  public final TextView title;

  /**
   * Written only through the concrete binding's setter; it stays null until a model is set.
   */
  protected ArticleItemViewModel mModel;

  protected ItemListArticleLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CategoryLabelViewBinding categoryLabel, ConstraintLayout container, TextView publishedDate,
      CardView cardView, ImageView statusIcon, ImageView thumbnail, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryLabel = categoryLabel;
    this.container = container;
    this.publishedDate = publishedDate;
    this.cardView = cardView;
    this.statusIcon = statusIcon;
    this.thumbnail = thumbnail;
    this.title = title;
  }
}
