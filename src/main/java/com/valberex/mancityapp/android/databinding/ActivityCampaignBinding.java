/*
 * Declares the views of a campaign screen and the view model they show, for use with Android data
 * binding. The inflate methods build a concrete subclass through the data binding library, which
 * fills the view fields once in the constructor. The subclass implements setViewModel and keeps
 * the view model field current, and getViewModel reads that field back.
 */
package com.valberex.mancityapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.campaign.CampaignViewModel;

public abstract class ActivityCampaignBinding extends ViewDataBinding {
  public final AppCompatButton button;

  public final AppCompatImageView iconImage;

  public final AppCompatImageView campaignImage;

  public final FrameLayout container;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  public final ConstraintLayout rootLayout;

  /**
   * Written by the subclass's setViewModel and null until that is called.
   */
  protected CampaignViewModel viewModel;

  protected ActivityCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, AppCompatImageView iconImage, AppCompatImageView campaignImage,
      FrameLayout container, AppCompatTextView subtitleText, AppCompatTextView titleText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.iconImage = iconImage;
    this.campaignImage = campaignImage;
    this.container = container;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views change on a later binding
   * pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable CampaignViewModel viewModel);

  @Nullable
  public CampaignViewModel getViewModel() {
    return viewModel;
  }

  public static ActivityCampaignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCampaignBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with a null parent and attachToParent false, so the caller must attach the returned
    // root itself.
    return (ActivityCampaignBinding) inflateInternal(inflater, 2131558428, null, false, bindingComponent);
  }
}
