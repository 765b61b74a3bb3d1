/*
 * Binds three values onto the match-day toolbar. A GameStatus chooses which views are visible, a
 * score text fills the status line through a string-resource format, and a GameOverview supplies
 * the crest URLs, the match time and both scores. Each setter stores its value, sets its own dirty
 * bit while locked on this, and requests a rebind. executeBindings snapshots and clears the bits,
 * then recomputes only the groups whose bit or the full-rebind bit is set. The groups write
 * separate view properties, so they update independently.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.BR;
import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview;
import com.valberex.mancityapp.android.modelui.mdc.GameStatus;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;
import com.cyralin.ui.databinding.ViewBindingAdapterKt;

public class ComponentMatchDayToolbarScoreViewBindingImpl extends ComponentMatchDayToolbarScoreViewBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: status changed, 0x2: score text changed, 0x4: overview changed, 0x8: full rebind requested
    private long mDirtyFlags = -1L;

    public ComponentMatchDayToolbarScoreViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 is the root layout, slot 1 the match time, slot 2 the home crest, slot
        // 3 the score, slot 4 the status and slot 5 the away crest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ComponentMatchDayToolbarScoreViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.awayTeamCrestView.setTag(null);
        this.homeTeamCrestView.setTag(null);
        this.statusView.setTag(null);
        this.matchTimeView.setTag(null);
        this.scoreView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass runs all three groups.
        invalidateAll();
    }


    @Override
    public void setOverview(GameOverview Overview) {
        this.mOverview = Overview;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.overview);
        super.requestRebind();
    }

    @Override
    public void setStatus(GameStatus Status) {
        this.mStatus = Status;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    public void setScoreText(java.lang.String ScoreText) {
        this.mScoreText = ScoreText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.scoreText);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The variable id picks the setter. An unknown id returns false, and a value of the wrong
        // type throws ClassCastException.
        if (BR.status == variableId) {
            setStatus((GameStatus) variable);
        } else if (BR.scoreText == variableId) {
            setScoreText((java.lang.String) variable);
        } else if (BR.overview == variableId) {
            setOverview((GameOverview) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameStatus status = mStatus;
        java.lang.String scoreText = mScoreText;
        GameOverview overview = mOverview;
        boolean preKickOff = false;
        boolean notPreKickOff = false;
        java.lang.String statusText = null;
        java.lang.String awayTeamCrestUrl = null;
        java.lang.String awayTeamScore = null;
        java.lang.String homeTeamScore = null;
        java.lang.String homeTeamCrestUrl = null;
        java.lang.String matchTime = null;
        java.lang.String scoreLine = null;

        // Mask 0x9 is the status bit or the full-rebind bit. A null status leaves preKickOff
        // false, so the status view is hidden and the match time and score are shown.
        if ((dirtyFlags & 0x9L) != 0) {
            if (status != null) {
                preKickOff = status.isPreKickOffOrFutureTime();
            }
            notPreKickOff = !preKickOff;
        }
        // Mask 0xa is the score-text bit or the full-rebind bit. For example, if only setScoreText
        // runs, the dirty bits are 0x2, so only the status text is rebuilt and written; crests,
        // scores and visibility are left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            statusText = String.format(statusView.getResources().getString(R.string.match_day_toolbar_status_format), scoreText);
        }
        // Mask 0xc is the overview bit or the full-rebind bit. A null overview leaves the crest
        // URLs, match time and both scores null, and the score format is still applied with those
        // null scores.
        if ((dirtyFlags & 0xcL) != 0) {
            if (overview != null) {
                awayTeamCrestUrl = overview.getAwayTeamCrestUrl();
                awayTeamScore = overview.getAwayTeamScore();
                homeTeamScore = overview.getHomeTeamScore();
                homeTeamCrestUrl = overview.getHomeTeamCrestUrl();
                matchTime = overview.getMatchTime();
            }
            scoreLine = String.format(scoreView.getResources().getString(R.string.match_day_toolbar_score_format), homeTeamScore, awayTeamScore);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindingAdapterKt.loadImageUrl(this.awayTeamCrestView, awayTeamCrestUrl);
            ImageViewBindingAdapterKt.loadImageUrl(this.homeTeamCrestView, homeTeamCrestUrl);
            TextViewBindingAdapter.setText(this.matchTimeView, matchTime);
            TextViewBindingAdapter.setText(this.scoreView, scoreLine);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.statusView, statusText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // the status text shows before kick-off, match time and score afterwards
            ViewBindingAdapterKt.setVisible(this.statusView, preKickOff);
            ViewBindingAdapterKt.setVisible(this.matchTimeView, notPreKickOff);
            ViewBindingAdapterKt.setVisible(this.scoreView, notPreKickOff);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops any pending bits. That is harmless, because bit 0x8 alone satisfies
            // every mask in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
