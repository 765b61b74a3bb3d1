/*
 * Declares the binding for the settings screen: its toolbar, title label, container and fragment
 * host are public fields, and a SettingsViewModel is a bindable property; a subclass resolves the
 * views and implements setViewModel.
 */
package com.valberex.mancityapp.android.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.valberex.mancityapp.android.settings.SettingsViewModel;

public abstract class ActivitySettingsBinding extends ViewDataBinding {

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set by the subclass's setViewModel; getViewModel returns it, or null before any call.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * _localFieldCount sizes the observed-field table; the subclass passes 1, for the title
   * LiveData.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ConstraintLayout container,
      AppCompatTextView titleLabel, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.container = container;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }
}
