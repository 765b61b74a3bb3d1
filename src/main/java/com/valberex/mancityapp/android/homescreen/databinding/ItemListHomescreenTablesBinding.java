/*
 * Declares the fields of the tables item binding: a title TextView, a CircleIndicator, the
 * container LinearLayout and a ViewPager2, plus a protected HomescreenTablesViewModel slot. The
 * constructor only stores the views that the subclass maps.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valberex.mancityapp.android.media.gallery.CircleIndicator;
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenTablesViewModel;

public abstract class ItemListHomescreenTablesBinding extends ViewDataBinding {
    public final TextView title;
    public final CircleIndicator indicator;
    public final LinearLayout container;
    public final ViewPager2 pager;

    protected HomescreenTablesViewModel viewModel;

    protected ItemListHomescreenTablesBinding(Object bindingComponent, View root, int localFieldCount
        , TextView title
        , CircleIndicator indicator
        , LinearLayout container
        , ViewPager2 pager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.indicator = indicator;
        this.container = container;
        this.pager = pager;
    }
}
