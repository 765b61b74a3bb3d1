/*
 * Declares the binding for the news-details activity layout. It exposes the fragment container and
 * progress bar as fields and holds the view model that a concrete subclass binds into those views.
 * Callers get an instance through inflate and then pass it a view model with setViewModel; the
 * subclass decides when the bindings run again.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.valberex.mancityapp.android.news.R;
import com.valberex.mancityapp.android.news.viewmodel.NewsDetailsActivityViewModel;

public abstract class ActivityNewsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * View model last passed to setViewModel. It is null until one is set, and the subclass reads it
   * each time bindings run.
   */
  protected NewsDetailsActivityViewModel mViewModel;

  protected ActivityNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable NewsDetailsActivityViewModel viewModel);

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.activity_news_details with no parent and without attaching it, so the
    // caller must add the root view itself.
    return ViewDataBinding.<ActivityNewsDetailsBinding>inflateInternal(inflater, R.layout.activity_news_details, null, false, component);
  }
}
