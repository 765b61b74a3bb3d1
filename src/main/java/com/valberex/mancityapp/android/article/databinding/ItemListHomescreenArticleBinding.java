/*
 * Declares the views of the home screen article item: an included category label binding, date,
 * thumbnail and title views, and a container. It also holds the protected model field that a
 * concrete binding writes through its setter. The constructor forwards the root and the local
 * field count to ViewDataBinding and stores each view reference unchanged.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel;
import com.cyralin.common.ui.databinding.CategoryLabelViewBinding;

public abstract class ItemListHomescreenArticleBinding extends ViewDataBinding {
  public final CategoryLabelViewBinding categoryLabel;

  public final AppCompatTextView publishedDate;

  public final ShapeableImageView thumbnail;

  public final AppCompatTextView title;

  public final ConstraintLayout container;

  /**
   * Null until a concrete binding stores a model in it; subclasses read it when they bind.
   */
  protected ArticleItemViewModel mModel;

  protected ItemListHomescreenArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CategoryLabelViewBinding categoryLabel, AppCompatTextView publishedDate,
      ShapeableImageView thumbnail, AppCompatTextView title, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryLabel = categoryLabel;
    this.publishedDate = publishedDate;
    this.thumbnail = thumbnail;
    this.title = title;
    this.container = container;
  }
}
