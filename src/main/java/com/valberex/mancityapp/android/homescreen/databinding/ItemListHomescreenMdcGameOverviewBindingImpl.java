/*
 * Binds a HomeScreenMdcGameOverviewViewModel and its nested GameOverview onto the text and image
 * views of a game overview list item. The constructor maps the inflated tree into slots, hands the
 * views to the superclass and marks everything dirty. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock, reads every value and pushes each one into its view through binding adapters. No
 * observable fields are registered, so a change inside the view model shows only after another
 * setViewModel or invalidateAll.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberex.mancityapp.android.homescreen.BR;
import com.valberex.mancityapp.android.homescreen.R;
import com.valberex.mancityapp.android.modelui.homescreen.HomeScreenMdcGameOverviewViewModel;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;
import com.cyralin.ui.databinding.TextViewBindingAdapterKt;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class ItemListHomescreenMdcGameOverviewBindingImpl extends ItemListHomescreenMdcGameOverviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 13 and 14 of the bindings array; the other slots are filled by
     * mapBindings from the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.game_overview_guideline, 13);
        sViewsWithIds.put(R.id.game_overview_text, 14);
    }

    // 0x1: view model changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemListHomescreenMdcGameOverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 15 slots, indices 0 to 14, so the count must stay one above the highest slot
        // used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemListHomescreenMdcGameOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observables are registered, which is why onFieldChange
        // has nothing to handle. Each cast picks a slot: slot 0 is the root ConstraintLayout and
        // slot 13 the guideline.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Clears the tags that mapBindings used to find these views; the guideline and the slot-14
        // text view were found by id, so they are skipped.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.homeLogo.setTag(null);
        this.homeName.setTag(null);
        this.awayLogo.setTag(null);
        this.statusIcon.setTag(null);
        this.homeScore.setTag(null);
        this.awayName.setTag(null);
        this.awayBadge.setTag(null);
        this.matchTime.setTag(null);
        this.venueText.setTag(null);
        this.competitionText.setTag(null);
        this.root.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // The first pass fills every view even if setViewModel is never called; in that case the
        // views receive null text, resource id 0 and visibility false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // An assignment rather than an OR, so it replaces any pending bits, including the
            // initial -1. Because executeBindings tests against 0x3, this bit and 0x1 both lead to
            // the same full pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A value
        // of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((HomeScreenMdcGameOverviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock, notifies BR.viewModel listeners, then requests a rebind. Null
     * is accepted, and the next pass then binds the defaults.
     */
    public void setViewModel(HomeScreenMdcGameOverviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked block. A setViewModel that arrives during the
        // pass therefore leaves a fresh bit and another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final HomeScreenMdcGameOverviewViewModel viewModel = this.viewModel;

        // These initial values are what gets bound when the view model or its GameOverview is
        // null: null strings, resource id 0, and false for both mode flags.
        String viewModelHomeTeamCrestUrl = null;
        int viewModelScoresBackgroundColorRes = 0;
        boolean viewModelGameOverviewIsInCountdownMode = false;
        boolean viewModelGameOverviewIsGameStarted = false;
        String viewModelCompetitionName = null;
        String viewModelCompetitionLogoUrl = null;
        int viewModelScoresTextColorRes = 0;
        String viewModelAwayTeamCrestUrl = null;
        int viewModelMatchTimeTextColorRes = 0;
        String viewModelGameOverviewAwayTeamScore = null;
        String viewModelGameOverviewHomeTeamScore = null;
        String viewModelGameOverviewMatchTime = null;
        String viewModelAwayTeamName = null;
        com.valberex.mancityapp.android.modelui.matchinfo.GameOverview viewModelGameOverview = null;
        int viewModelBackgroundDrawableResId = 0;
        String viewModelHomeTeamName = null;
        String viewModelKickOffTime = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.homeTeamCrestUrl
                viewModelHomeTeamCrestUrl = viewModel.getHomeTeamCrestUrl();
                // read viewModel.scoresBackgroundColorRes
                viewModelScoresBackgroundColorRes = viewModel.getScoresBackgroundColorRes();
                // read viewModel.competitionName
                viewModelCompetitionName = viewModel.getCompetitionName();
                // read viewModel.competitionLogoUrl
                viewModelCompetitionLogoUrl = viewModel.getCompetitionLogoUrl();
                // read viewModel.scoresTextColorRes
                viewModelScoresTextColorRes = viewModel.getScoresTextColorRes();
                // read viewModel.awayTeamCrestUrl
                viewModelAwayTeamCrestUrl = viewModel.getAwayTeamCrestUrl();
                // read viewModel.matchTimeTextColorRes
                viewModelMatchTimeTextColorRes = viewModel.getMatchTimeTextColorRes();
                // read viewModel.gameOverview
                viewModelGameOverview = viewModel.getGameOverview();
                // read viewModel.awayTeamName
                viewModelAwayTeamName = viewModel.getAwayTeamName();
                // read viewModel.backgroundDrawableResId
                viewModelBackgroundDrawableResId = viewModel.getBackgroundDrawableResId();
                // read viewModel.homeTeamName
                viewModelHomeTeamName = viewModel.getHomeTeamName();
                // read viewModel.kickOffTime
                viewModelKickOffTime = viewModel.getKickOffTime();
            }


            // When getGameOverview returns null, names, crests and colours are still bound, but
            // the scores, the match time and both mode flags keep their defaults.
            if (viewModelGameOverview != null) {
                // read viewModel.gameOverview.awayTeamScore
                viewModelGameOverviewAwayTeamScore = viewModelGameOverview.getAwayTeamScore();
                // read viewModel.gameOverview.gameStarted
                viewModelGameOverviewIsGameStarted = viewModelGameOverview.isGameStarted();
                // read viewModel.gameOverview.inCountdownMode
                viewModelGameOverviewIsInCountdownMode = viewModelGameOverview.isInCountdownMode();
                // read viewModel.gameOverview.homeTeamScore
                viewModelGameOverviewHomeTeamScore = viewModelGameOverview.getHomeTeamScore();
                // read viewModel.gameOverview.matchTime
                viewModelGameOverviewMatchTime = viewModelGameOverview.getMatchTime();
            }
        }
        // Every view is written on each pass. Example: with inCountdownMode true and gameStarted
        // false, titleText and venueText get visible true, while subtitleText, awayName and
        // competitionText get false.
        if ((dirtyFlags & 0x3L) != 0) {


            ViewBindingAdapterKt.setVisible(this.titleText, viewModelGameOverviewIsInCountdownMode);


            // subtitleText receives the away score and awayName below receives the home score.
            // Both get the same background tint, text colour and gameStarted visibility.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelGameOverviewAwayTeamScore);


            TextViewBindingAdapterKt.setBackgroundTint(this.subtitleText, viewModelScoresBackgroundColorRes);


            ViewBindingAdapterKt.setVisible(this.subtitleText, viewModelGameOverviewIsGameStarted);


            TextViewBindingAdapterKt.setTextColorRes(this.subtitleText, viewModelScoresTextColorRes);


            // Each image load passes logo_placeholder, resolved through AppCompatResources on
            // every pass, plus true. homeLogo gets the away crest URL, statusIcon the competition
            // logo and awayBadge the home crest.
            ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.homeLogo, viewModelAwayTeamCrestUrl, AppCompatResources.getDrawable(this.homeLogo.getContext(), R.drawable.logo_placeholder), true);


            TextViewBindingAdapter.setText(this.homeName, viewModelAwayTeamName);


            ImageViewBindingAdapterKt.setImageResource(this.awayLogo, viewModelBackgroundDrawableResId);


            ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.statusIcon, viewModelCompetitionLogoUrl, AppCompatResources.getDrawable(this.statusIcon.getContext(), R.drawable.logo_placeholder), true);


            TextViewBindingAdapter.setText(this.homeScore, viewModelCompetitionName);


            TextViewBindingAdapter.setText(this.awayName, viewModelGameOverviewHomeTeamScore);


            TextViewBindingAdapterKt.setBackgroundTint(this.awayName, viewModelScoresBackgroundColorRes);


            ViewBindingAdapterKt.setVisible(this.awayName, viewModelGameOverviewIsGameStarted);


            TextViewBindingAdapterKt.setTextColorRes(this.awayName, viewModelScoresTextColorRes);


            ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.awayBadge, viewModelHomeTeamCrestUrl, AppCompatResources.getDrawable(this.awayBadge.getContext(), R.drawable.logo_placeholder), true);


            TextViewBindingAdapter.setText(this.matchTime, viewModelHomeTeamName);

            // venueText shows the kick-off time and, like titleText, is visible only in countdown
            // mode.
            TextViewBindingAdapter.setText(this.venueText, viewModelKickOffTime);


            ViewBindingAdapterKt.setVisible(this.venueText, viewModelGameOverviewIsInCountdownMode);


            // Visible once the game has started, and coloured by matchTimeTextColorRes rather than
            // by the scores colour.
            TextViewBindingAdapter.setText(this.competitionText, viewModelGameOverviewMatchTime);


            ViewBindingAdapterKt.setVisible(this.competitionText, viewModelGameOverviewIsGameStarted);


            TextViewBindingAdapterKt.setTextColorRes(this.competitionText, viewModelMatchTimeTextColorRes);
        }
    }
}
