/*
 * Abstract binding for the get-started onboarding page: it exposes the page's six views as
 * non-null fields and a protected slot for the button's click listener, and provides inflate
 * methods for the page layout.
 */
package com.cyralin.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralin.onboarding.R;

public abstract class FragmentOnboardingGetStartedBinding extends ViewDataBinding {
  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatButton getStartedButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The subclass reads this field when binding. It stays null until the subclass setter runs, and
   * while it is null getStartedButton has no click handler.
   */
  protected View.OnClickListener getStartedClickListener;

  /**
   * The subclass supplies views by slot: getStartedButton comes from slot 1 and spacer from slot
   * 5, so reordering the parameters needs the same change there.
   */
  protected FragmentOnboardingGetStartedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space spacer, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatButton getStartedButton,
      AppCompatImageView imageView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.getStartedButton = getStartedButton;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentOnboardingGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnboardingGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentOnboardingGetStartedBinding>inflateInternal(inflater, R.layout.fragment_onboarding_get_started, parent, attachToParent, bindingComponent);
  }
}
