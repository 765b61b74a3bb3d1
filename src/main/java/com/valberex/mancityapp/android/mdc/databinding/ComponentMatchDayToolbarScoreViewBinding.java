/*
 * Abstract holder for a toolbar score layout with two crest images, status, match time and score
 * text views, and the root layout, all exposed as final fields. It keeps three bound values: the
 * game overview, the game status and a score text. It declares a setter for each, which the Impl
 * subclass uses to record the value and schedule a rebind.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview;
import com.valberex.mancityapp.android.modelui.mdc.GameStatus;

public abstract class ComponentMatchDayToolbarScoreViewBinding extends ViewDataBinding {
    public final ShapeableImageView awayTeamCrestView;
    public final ShapeableImageView homeTeamCrestView;
    public final TextView statusView;
    public final TextView matchTimeView;
    public final TextView scoreView;
    public final ConstraintLayout rootLayout;

    protected GameOverview mOverview;
    protected GameStatus mStatus;
    protected String mScoreText;

    protected ComponentMatchDayToolbarScoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                       ShapeableImageView awayTeamCrestView, ShapeableImageView homeTeamCrestView,
                                                       TextView statusView, TextView matchTimeView, TextView scoreView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awayTeamCrestView = awayTeamCrestView;
        this.homeTeamCrestView = homeTeamCrestView;
        this.statusView = statusView;
        this.matchTimeView = matchTimeView;
        this.scoreView = scoreView;
        this.rootLayout = rootLayout;
    }

    /**
     * The setters may be called in any order. Each one marks for the next pass only the views that
     * depend on its value.
     */
    public abstract void setOverview(GameOverview overview);

    public abstract void setStatus(GameStatus status);

    public abstract void setScoreText(String scoreText);
}
