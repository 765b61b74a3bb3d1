/*
 * Declares the views of a shots row, made up of four shot-count text views, an icon and a title,
 * plus the TeamStatsShotsItem field that a subclass binds into them.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.mdc.TeamStatsShotsItem;

/**
 * Base for a shots-on and shots-off target row with a home or away icon. The item is set through
 * BR.viewModel.
 */
public abstract class ComponentMatchDayStatsShotTargetViewBinding extends ViewDataBinding {
    /**
     * This field has no setter here; the subclass writes it in setItem and reads it in
     * executeBindings.
     */
    protected TeamStatsShotsItem mItem;
    public final TextView awayShotsOffView;
    public final TextView awayShotsOnView;
    public final TextView homeShotsOffView;
    public final TextView homeShotsOnView;
    public final ImageView iconView;
    public final TextView statTitleView;

    /**
     * Subclasses must pass the views in this parameter order; the implementation picks each one
     * from its binding slot.
     */
    protected ComponentMatchDayStatsShotTargetViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView awayShotsOffView
        , TextView awayShotsOnView
        , TextView homeShotsOffView
        , TextView homeShotsOnView
        , ImageView iconView
        , TextView statTitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awayShotsOffView = awayShotsOffView;
        this.awayShotsOnView = awayShotsOnView;
        this.homeShotsOffView = homeShotsOffView;
        this.homeShotsOnView = homeShotsOnView;
        this.iconView = iconView;
        this.statTitleView = statTitleView;
    }
}
