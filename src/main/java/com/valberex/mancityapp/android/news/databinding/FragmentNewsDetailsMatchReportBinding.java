/*
 * Declares the typed view references and the view-model slot for the match report news details
 * screen, which a concrete subclass fills in and binds. The constructor receives each view already
 * located in the inflated hierarchy and keeps it in a final public field, so callers reach views
 * without lookups. Binding logic and the view-model setter live in the subclass.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.news.category.matchreport.NewsDetailsMatchReportFragmentViewModel;

public abstract class FragmentNewsDetailsMatchReportBinding extends ViewDataBinding {

    /**
     * Assigned by the subclass setViewModel, which also marks it dirty and schedules a rebind; a
     * plain field write would not refresh any view.
     */
    protected NewsDetailsMatchReportFragmentViewModel viewModel;
    public final ComponentNewsDetailsCommonBinding commonLayout;
    public final ComponentNewsDetailsTopBarBinding topBarLayout;
    public final LinearLayout reportLayout;
    public final Button actionButton;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout extraLayout;
    public final NestedScrollView scrollView;
    public final ProgressBar progressBar;
    public final View overlayView;

    /**
     * Views arrive in the order the subclass casts them out of its mapped array. The local field
     * count goes to the base class as the number of observed local fields.
     */
    protected FragmentNewsDetailsMatchReportBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ComponentNewsDetailsCommonBinding commonLayout,
            ComponentNewsDetailsTopBarBinding topBarLayout,
            LinearLayout reportLayout,
            Button actionButton,
            CoordinatorLayout coordinatorLayout,
            LinearLayout infoLayout,
            LinearLayout extraLayout,
            NestedScrollView scrollView,
            ProgressBar progressBar,
            View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonLayout = commonLayout;
        this.topBarLayout = topBarLayout;
        this.reportLayout = reportLayout;
        this.actionButton = actionButton;
        this.coordinatorLayout = coordinatorLayout;
        this.infoLayout = infoLayout;
        this.extraLayout = extraLayout;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.overlayView = overlayView;
    }
}
