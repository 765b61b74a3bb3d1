/*
 * Holds the author-info views (a name text view, a circular avatar image and the constraint-layout
 * root) and three observable inputs: avatar URL, name and text style. Subclasses implement the
 * setters that attach these observables to the views.
 */
package com.cyralin.common.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.cyralin.utils.observable.ObservableString;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ComponentAuthorInfoBinding extends ViewDataBinding {
  public final TextView nameView;

  public final CircleImageView avatarView;

  public final ConstraintLayout root;

  protected ObservableString mAvatarUrl;

  protected ObservableString mName;

  /**
   * Its int value is applied to the name view through setTextColorRes when bound.
   */
  protected ObservableInt mTextStyle;

  protected ComponentAuthorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, CircleImageView avatarView, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.avatarView = avatarView;
    this.root = root;
  }

  public abstract void setName(ObservableString name);

  public abstract void setAvatarUrl(ObservableString avatarUrl);

  public abstract void setTextStyle(ObservableInt textStyle);
}
