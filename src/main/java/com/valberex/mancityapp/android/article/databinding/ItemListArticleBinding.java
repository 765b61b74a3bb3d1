/*
 * Declares the views that an article list item exposes: an included category label binding, date,
 * thumbnail and title views, and a container. It also holds the protected model field that a
 * concrete binding fills through its setter. The constructor hands the root and the local field
 * count to ViewDataBinding and then only stores each view reference.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel;
import com.cyralin.common.ui.databinding.CategoryLabelViewBinding;

public abstract class ItemListArticleBinding extends ViewDataBinding {
  public final CategoryLabelViewBinding categoryLabel;

  public final AppCompatTextView publishedDate;

  public final ShapeableImageView thumbnail;

  public final AppCompatTextView title;

  public final ConstraintLayout container;

  /**
   * Only the concrete binding reads and writes this field; it stays null until a model is set.
   */
  protected ArticleItemViewModel mModel;

  protected ItemListArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CategoryLabelViewBinding categoryLabel, AppCompatTextView publishedDate,
      ShapeableImageView thumbnail, AppCompatTextView title, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryLabel = categoryLabel;
    this.publishedDate = publishedDate;
    this.thumbnail = thumbnail;
    this.title = title;
    this.container = container;
  }
}
