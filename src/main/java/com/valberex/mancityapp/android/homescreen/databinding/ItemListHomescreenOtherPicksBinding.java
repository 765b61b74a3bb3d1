/*
 * Declares the fields of the other-picks item binding: a container LinearLayout, a CircleIndicator
 * and a ViewPager2, plus a protected HomeScreenCityPlusOtherPicksViewModel slot. The constructor
 * stores the views that a subclass pulls from its mapped bindings array.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valberex.mancityapp.android.media.gallery.CircleIndicator;
import com.valberex.mancityapp.android.modelui.homescreen.HomeScreenCityPlusOtherPicksViewModel;

public abstract class ItemListHomescreenOtherPicksBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final CircleIndicator indicator;
    public final ViewPager2 pager;

    protected HomeScreenCityPlusOtherPicksViewModel viewModel;

    protected ItemListHomescreenOtherPicksBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , CircleIndicator indicator
        , ViewPager2 pager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.indicator = indicator;
        this.pager = pager;
    }
}
