/*
 * Abstract data binding for the activity_subscription layout. It exposes ten view references and
 * holds a SubscriptionViewModel variable that subclasses bind to those views. Both inflate methods
 * end in ViewDataBinding.inflateInternal. In the data-binding runtime, that call is resolved
 * through the layout mappers, and for this layout the feature mapper builds
 * ActivitySubscriptionBindingImpl.
 */
package com.cyralin.cityzens.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralin.cityzens.feature.R;
import com.cyralin.cityzens.feature.subscription.SubscriptionViewModel;

public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
  /**
   * Set through setViewModel; the implementation reads it in executeBindings.
   */
  protected SubscriptionViewModel mViewModel;

  public final FrameLayout container;

  public final ImageView image;

  public final ConstraintLayout contentLayout;

  public final Button subscribeButton;

  public final ImageView logo;

  public final ImageView icon;

  public final TextView descriptionText;

  public final TextView titleText;

  public final TextView labelText;

  public final ConstraintLayout rootLayout;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The implementation
   * passes 4, one slot per LiveData it observes.
   */
  protected ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageView image, ImageView logo, FrameLayout container,
      Button subscribeButton, ImageView icon, TextView titleText, ConstraintLayout rootLayout,
      TextView labelText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.image = image;
    this.logo = logo;
    this.container = container;
    this.subscribeButton = subscribeButton;
    this.icon = icon;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.descriptionText = descriptionText;
  }

  /**
   * Implementations must store the model and schedule a rebind so the views pick up its values.
   */
  public abstract void setViewModel(SubscriptionViewModel viewModel);

  public static ActivitySubscriptionBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySubscriptionBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // Inflates with no parent and no attach. The cast depends on the mapper returning an
    // ActivitySubscriptionBinding subclass for this layout.
    return ((ActivitySubscriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_subscription, null, false, _bindingComponent));
  }
}
