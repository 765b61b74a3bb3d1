/*
 * Declares the typed handle for the match scores sub-layout: for each of the home and away sides
 * it holds a name label, a logo as a ShapeableImageView, a score label and a scorers label. It
 * carries a game overview and a highlighted flag through abstract setters.
 * ComponentMatchEventBindingImpl sets both from its own variables before running this binding in
 * the same pass.
 */
package com.cyralin.common.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview;

public abstract class ComponentMatchScoresBinding extends ViewDataBinding {
    public final TextView homeName;
    public final TextView awayName;
    public final ShapeableImageView homeLogo;
    public final ShapeableImageView awayLogo;
    public final TextView homeScore;
    public final TextView awayScore;
    public final TextView homeScorers;
    public final TextView awayScorers;

    protected GameOverview mOverview;
    protected Boolean mHighlighted;

    /**
     * Only stores the eight views; the local field count goes to ViewDataBinding unchanged.
     */
    protected ComponentMatchScoresBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView homeName
        , TextView awayName
        , ShapeableImageView homeLogo
        , ShapeableImageView awayLogo
        , TextView homeScore
        , TextView awayScore
        , TextView homeScorers
        , TextView awayScorers
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeName = homeName;
        this.awayName = awayName;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.homeScorers = homeScorers;
        this.awayScorers = awayScorers;
    }
    public abstract void setOverview(GameOverview Overview);
    public abstract void setHighlighted(Boolean Highlighted);
}
