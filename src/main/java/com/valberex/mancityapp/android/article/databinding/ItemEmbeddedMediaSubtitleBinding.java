/*
 * Declares the views and variables for a subtitle row under embedded media. It holds a
 * LinearLayout, the subtitle TextView and a divider view, plus a nullable subtitle string and text
 * colour. Callers build it through inflate, and a subclass implements the setters that store
 * values and refresh the views.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.article.R;

public abstract class ItemEmbeddedMediaSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View divider;

  /**
   * Both values start null and change only through the abstract setters; the getters read them
   * back as stored.
   */
  @Nullable
  protected String subtitle;

  @Nullable
  protected Integer textColor;

  protected ItemEmbeddedMediaSubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root, TextView subtitleView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.subtitleView = subtitleView;
    this.divider = divider;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() { return subtitle; }

  public abstract void setTextColor(@Nullable Integer textColor);

  @Nullable
  public Integer getTextColor() { return textColor; }

  @NonNull
  public static ItemEmbeddedMediaSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmbeddedMediaSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_embedded_media_subtitle and casts the result to this type. attachToRoot
    // decides whether the new view is added to root.
    return (ItemEmbeddedMediaSubtitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_embedded_media_subtitle, root, attachToRoot, component);
  }
}
