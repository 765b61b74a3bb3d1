/*
 * Holds the views of the base_recycler_view layout and the IRecyclerViewViewModel they display: a
 * progress bar, an included error layout, a recycler view, a container and a swipe-refresh layout.
 * Subclasses store the view model through setViewModel. The static inflate methods build an
 * instance from the layout resource, with either the default binding component or a supplied one.
 */
package com.cyralin.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyralin.common.ui.R;
import com.cyralin.ui.recyclerview.IRecyclerViewViewModel;

public abstract class BaseRecyclerViewBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  /**
   * Binding of the included recycler_load_error layout; its root view is shown or hidden as a
   * whole.
   */
  public final RecyclerLoadErrorBinding errorLayout;

  public final RecyclerView recyclerView;

  public final FrameLayout container;

  public final SwipeRefreshLayout refreshLayout;

  protected IRecyclerViewViewModel mViewModel;

  protected BaseRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerLoadErrorBinding errorLayout, RecyclerView recyclerView,
      FrameLayout container, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
    this.container = container;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations store the model and schedule a rebind that reads its LiveData states.
   */
  public abstract void setViewModel(IRecyclerViewViewModel viewModel);

  public static BaseRecyclerViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BaseRecyclerViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.base_recycler_view and adds it to root only when
    // attachToRoot is true.
    return (BaseRecyclerViewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.base_recycler_view, root, attachToRoot, component);
  }
}
