/*
 * Abstract holder for a screen's content layout: a scroll view wrapping a constraint layout that
 * includes two child bindings, one for main player stats and one for extra stats. It keeps the
 * screen's MatchDayPlayerStatsDetailsActivityViewModel in mViewModel. It declares setViewModel,
 * which the Impl subclass uses to pass that same view model on to both children.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.mdc.viewmodel.stats.MatchDayPlayerStatsDetailsActivityViewModel;

public abstract class ContentPlayerStatsDetailsActivityBinding extends ViewDataBinding {
    public final ComponentMatchDayPlayerStatsDetailsExtraStatsViewBinding extraStatsBinding;
    public final ComponentMatchDayPlayerStatsDetailsMainStatsViewBinding mainStatsBinding;
    public final ConstraintLayout rootLayout;
    public final NestedScrollView scrollView;

    protected MatchDayPlayerStatsDetailsActivityViewModel mViewModel;

    protected ContentPlayerStatsDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                       ComponentMatchDayPlayerStatsDetailsExtraStatsViewBinding extraStatsBinding, ComponentMatchDayPlayerStatsDetailsMainStatsViewBinding mainStatsBinding,
                                                       ConstraintLayout rootLayout, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extraStatsBinding = extraStatsBinding;
        this.mainStatsBinding = mainStatsBinding;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(MatchDayPlayerStatsDetailsActivityViewModel viewModel);
}
