/*
 * Binds the match report screen's views to its view model and keeps them current as the view
 * model's observables change. The constructor maps the inflated hierarchy into an 11-slot array,
 * wires three included child bindings, and calls invalidateAll to schedule a first full pass. Each
 * observable the view model exposes is registered under a local field id, and when one changes its
 * handler sets a single bit in mDirtyFlags. executeBindings snapshots and clears those bits,
 * reruns only the read-and-apply groups whose masks overlap them, then runs the child bindings.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valberex.mancityapp.android.news.BR;

public class FragmentNewsDetailsMatchReportBindingImpl extends FragmentNewsDetailsMatchReportBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included match event layout; it has no public field and is fed from
     * matchInfo, loaded and the full-invalidation bit in executeBindings.
     */
    private final com.cyralin.common.ui.databinding.ComponentMatchEventBinding mboundView8;
    /**
     * Pending work: 0x1 matchInfo, 0x2 common, 0x4 mensTeamInvolved, 0x8 topBar, 0x10 loaded, 0x20
     * primaryTextColor, 0x40 view model replaced, 0x80 full invalidation. The constructor replaces
     * this all-ones start value with 0x80 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    static {
        // The top bar is included inside slot 1 (coordinator), the common block inside slot 3
        // (info layout) and the match event inside slot 4 (extra layout); their bindings are
        // stored at slots 7, 9 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"component_news_details_top_bar"}, new int[] {7}, new int[] {com.valberex.mancityapp.android.news.R.layout.component_news_details_top_bar});
        sIncludes.setIncludes(3, new String[] {"component_news_details_common"}, new int[] {9}, new int[] {com.valberex.mancityapp.android.news.R.layout.component_news_details_common});
        sIncludes.setIncludes(4, new String[] {"component_match_event"}, new int[] {8}, new int[] {com.cyralin.common.ui.R.layout.component_match_event});
        sViewsWithIds = new SparseIntArray();
        // The overlay is located by id rather than by binding tag and lands in slot 10, the last
        // of the 11.
        sViewsWithIds.put(com.valberex.mancityapp.android.news.R.id.overlay_view, 10);
    }
    public FragmentNewsDetailsMatchReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an array of 11 slots; slot order decides which cast
        // in the next constructor receives which view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNewsDetailsMatchReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, ids 0 to 5, routed in onFieldChange. Slot 0 is
        // the root report layout, 2 the scroll view, 5 the progress bar and 6 the action button.
        super(bindingComponent, root, 6
            , (com.valberex.mancityapp.android.news.databinding.ComponentNewsDetailsCommonBinding) bindings[9]
            , (com.valberex.mancityapp.android.news.databinding.ComponentNewsDetailsTopBarBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.view.View) bindings[10]
            );
        // Links the included bindings to this one as contained children; their own bindings are
        // run at the end of executeBindings.
        setContainedBinding(commonLayout);
        setContainedBinding(topBarLayout);
        // Clears the layout tag mapBindings used to locate the view, leaving the view's tag free.
        this.reportLayout.setTag(null);
        // The match event binding has no constructor parameter, so it is read from slot 8 here,
        // before invalidateAll touches it.
        this.mboundView8 = (com.cyralin.common.ui.databinding.ComponentMatchEventBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.actionButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.extraLayout.setTag(null);
        this.scrollView.setTag(null);
        this.progressBar.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Must run after every field is assigned, since it calls into all three child bindings; it
        // schedules the first complete bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: only 0x80 is kept, and every gated group in executeBindings
                // tests a mask containing 0x80, so all of them rerun.
                mDirtyFlags = 128L;
        }
        // Children are invalidated too, so a full pass also refreshes the included layouts.
        topBarLayout.invalidateAll();
        mboundView8.invalidateAll();
        commonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work pending here or in any of the three children counts; the children are asked
            // only when this binding's own bits are zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBarLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (commonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.valberex.mancityapp.android.news.category.matchreport.NewsDetailsMatchReportFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.valberex.mancityapp.android.news.category.matchreport.NewsDetailsMatchReportFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 is in every gated mask except the highlight-only one, so a new view model is
            // re-read and re-observed everywhere, but setHighlighted is not called again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed down so each child observes its LiveData against the same lifecycle
        // as matchInfo here.
        super.setLifecycleOwner(lifecycleOwner);
        topBarLayout.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        commonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registrations in executeBindings: 0 matchInfo, 2 mensTeamInvolved, 4
        // loaded, 5 primaryTextColor. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMatchInfo((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeCommon((com.valberex.mancityapp.android.news.databinding.ComponentNewsDetailsCommonBinding) object, fieldId);
            case 2 :
                return onChangeViewModelMensTeamInvolved((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTopBar((com.valberex.mancityapp.android.news.databinding.ComponentNewsDetailsTopBarBinding) object, fieldId);
            case 4 :
                return onChangeViewModelLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPrimaryTextColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMatchInfo(androidx.lifecycle.LiveData ViewModelMatchInfo, int fieldId) {
        // Only a whole-object change (BR._all) marks matchInfo dirty; any other field id returns
        // false, so the change is not treated as handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommon(com.valberex.mancityapp.android.news.databinding.ComponentNewsDetailsCommonBinding Common, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMensTeamInvolved(androidx.databinding.ObservableBoolean ViewModelMensTeamInvolved, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBar(com.valberex.mancityapp.android.news.databinding.ComponentNewsDetailsTopBarBinding TopBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryTextColor(androidx.databinding.ObservableInt ViewModelPrimaryTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoaded(androidx.databinding.ObservableBoolean ViewModelLoaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits and is handled by the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or an observable is null: loaded false,
        // mensTeamInvolved false, colour 0, and all match fields null.
        int viewModelPrimaryTextColorGet = 0;
        boolean viewModelLoadedGetInverse = false;
        com.valberex.mancityapp.android.modelui.matchinfo.MatchInfo viewModelMatchInfoGetValue = null;
        boolean viewModelLoadedGet = false;
        boolean viewModelMensTeamInvolvedGet = false;
        com.valberex.mancityapp.android.news.category.matchreport.NewsDetailsMatchReportFragmentViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableInt viewModelPrimaryTextColor = null;
        androidx.lifecycle.LiveData viewModelMatchInfo = null;
        java.lang.String viewModelMatchInfoGetValueTextPenalties = null;
        com.valberex.mancityapp.android.modelui.matchinfo.MatchEventCompetitionInfo viewModelMatchInfoGetValueCompetitionMatchInfo = null;
        com.valberex.mancityapp.android.modelui.matchinfo.MatchEventTimeInfo viewModelMatchInfoGetValueTimeMatchInfo = null;
        com.valberex.mancityapp.android.modelui.matchinfo.GameOverview viewModelMatchInfoGetValueOverviewGameOverview = null;
        androidx.databinding.ObservableBoolean viewModelMensTeamInvolved = null;
        androidx.databinding.ObservableBoolean viewModelLoaded = null;

        // 0xc1 means full pass, new view model or a matchInfo change. The LiveData is re-read and
        // re-registered in slot 0 each time, so a view-model swap moves the observer to the new
        // LiveData.
        if ((dirtyFlags & 0xc1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.matchInfo
                    viewModelMatchInfo = viewModel.getMatchInfo();
                }
                // Passing null, when there is no view model, drops the previous registration in
                // slot 0.
                updateLiveDataRegistration(0, viewModelMatchInfo);


                if (viewModelMatchInfo != null) {
                    // read viewModel.matchInfo.getValue()
                    viewModelMatchInfoGetValue = (com.valberex.mancityapp.android.modelui.matchinfo.MatchInfo) viewModelMatchInfo.getValue();
                }


                // A null LiveData value leaves all four match fields null, and those nulls are
                // still pushed to the match event binding below.
                if (viewModelMatchInfoGetValue != null) {
                    // read viewModel.matchInfo.getValue().penaltiesText
                    viewModelMatchInfoGetValueTextPenalties = viewModelMatchInfoGetValue.getPenaltiesText();
                    // read viewModel.matchInfo.getValue().matchEventInfo
                    viewModelMatchInfoGetValueCompetitionMatchInfo = viewModelMatchInfoGetValue.getMatchEventInfo();
                    // read viewModel.matchInfo.getValue().matchEventInfoTime
                    viewModelMatchInfoGetValueTimeMatchInfo = viewModelMatchInfoGetValue.getMatchEventInfoTime();
                    // read viewModel.matchInfo.getValue().gameOverview
                    viewModelMatchInfoGetValueOverviewGameOverview = viewModelMatchInfoGetValue.getGameOverview();
                }
        }
        // 0xc4: mensTeamInvolved is observed under id 2 and drives only the action button.
        if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mensTeamInvolved
                    viewModelMensTeamInvolved = viewModel.getMensTeamInvolved();
                }
                updateRegistration(2, viewModelMensTeamInvolved);


                if (viewModelMensTeamInvolved != null) {
                    // read viewModel.mensTeamInvolved.get()
                    viewModelMensTeamInvolvedGet = viewModelMensTeamInvolved.get();
                }
        }
        // 0xd0: loaded is observed under id 4, and its inverse is computed here so the event view
        // and the progress bar get opposite values.
        if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loaded
                    viewModelLoaded = viewModel.getLoaded();
                }
                updateRegistration(4, viewModelLoaded);


                if (viewModelLoaded != null) {
                    // read viewModel.loaded.get()
                    viewModelLoadedGet = viewModelLoaded.get();
                }


                // read !viewModel.loaded.get()
                viewModelLoadedGetInverse = !viewModelLoadedGet;
        }
        // 0xe0: primaryTextColor is observed under id 5, and its int is handed on as the scroll
        // view's background colour resource.
        if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.primaryTextColor
                    viewModelPrimaryTextColor = viewModel.getPrimaryTextColor();
                }
                updateRegistration(5, viewModelPrimaryTextColor);


                if (viewModelPrimaryTextColor != null) {
                    // read viewModel.primaryTextColor.get()
                    viewModelPrimaryTextColorGet = viewModelPrimaryTextColor.get();
                }
        }
        // 0xc0: children receive the view model only when it is replaced or on a full pass, not
        // when a single observable changes.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.commonLayout.setViewModel(viewModel);
            this.topBarLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Example: loaded turns true, onChangeViewModelLoaded sets 0x10, and 0x10 & 0xd0 is
            // non-zero, so setVisibleOrGone gets true for the match event root and false for the
            // progress bar; 0x10 misses every other mask, so nothing else runs.
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.mboundView8.getRoot(), viewModelLoadedGet);
            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.progressBar, viewModelLoadedGetInverse);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // All four values come from the same matchInfo snapshot read above in this pass.
            this.mboundView8.setOverview(viewModelMatchInfoGetValueOverviewGameOverview);
            this.mboundView8.setCompetitionInfo(viewModelMatchInfoGetValueCompetitionMatchInfo);
            this.mboundView8.setTimeInfo(viewModelMatchInfoGetValueTimeMatchInfo);
            this.mboundView8.setText(viewModelMatchInfoGetValueTextPenalties);
        }
        // Only a full invalidation sets 0x80, so highlighting is applied once per invalidateAll
        // and never by observable changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView8.setHighlighted(true);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.cyralin.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.actionButton, viewModelMensTeamInvolvedGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.cyralin.ui.databinding.ViewBindingAdapterKt.setBackgroundColorRes(this.scrollView, viewModelPrimaryTextColorGet);
        }
        // Children run last so they see the view model and match data assigned above in this same
        // pass.
        executeBindingsOn(this.topBarLayout);
        executeBindingsOn(this.mboundView8);
        executeBindingsOn(this.commonLayout);
    }
}
