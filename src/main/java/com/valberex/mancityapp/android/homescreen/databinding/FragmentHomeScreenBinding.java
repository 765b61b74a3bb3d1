/*
 * Holds typed references to the home screen fragment's views and to the view model they show.
 * FragmentHomeScreenBindingImpl fills these references from a mapped view tree and forwards
 * viewModel into the included recycler binding.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valberex.mancityapp.android.homescreen.ui.MyAccountView;
import com.valberex.mancityapp.android.homescreen.viewmodel.HomeScreenViewModel;
import com.cyralin.common.ui.databinding.BaseRecyclerViewBinding;

public abstract class FragmentHomeScreenBinding extends ViewDataBinding
{
    /**
     * Binding of the included recycler layout. The subclass forwards viewModel, the lifecycle
     * owner, invalidation and pending-binding checks to it.
     */
    public final BaseRecyclerViewBinding baseRecyclerView;

    public final AppBarLayout appBarLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final AppCompatImageView imageView;

    public final MyAccountView myAccountView;

    /**
     * Last value stored by setViewModel in the subclass. It may be null, and null is then passed
     * on to baseRecyclerView unchanged.
     */
    protected HomeScreenViewModel viewModel;

    protected FragmentHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BaseRecyclerViewBinding baseRecyclerView, AppBarLayout appBarLayout,
            CoordinatorLayout coordinatorLayout, AppCompatImageView imageView,
            MyAccountView myAccountView)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseRecyclerView = baseRecyclerView;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.imageView = imageView;
        this.myAccountView = myAccountView;
    }

}
