/*
 * Declares the typed handle for a match event row: a root LinearLayout container, an accent bar, a
 * divider, a time label, and two nested bindings for the match info and scores sub-layouts. It
 * holds five variables (text, highlighted flag, time info, game overview and competition info)
 * whose abstract setters a subclass implements. The constructor only stores the views it is given.
 */
package com.cyralin.common.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview;
import com.valberex.mancityapp.android.modelui.matchinfo.MatchEventCompetitionInfo;
import com.valberex.mancityapp.android.modelui.matchinfo.MatchEventTimeInfo;

public abstract class ComponentMatchEventBinding extends ViewDataBinding {
    public final View accentBar;
    /**
     * Binding of the included match info layout; ComponentMatchEventBindingImpl drives its
     * invalidation, lifecycle owner and binding passes from this row.
     */
    public final ComponentMatchInfoBinding
  matchInfoBinding;
    public final View divider;
    public final TextView timeLabel;
    public final LinearLayout container;
    public final ComponentMatchScoresBinding
  scoresBinding;

    protected String mText;
    protected Boolean mHighlighted;
    protected MatchEventTimeInfo mTimeInfo;
    protected GameOverview mOverview;
    protected MatchEventCompetitionInfo mCompetitionInfo;

    protected ComponentMatchEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ComponentMatchInfoBinding matchInfoBinding
        , View divider
        , TextView timeLabel
        , LinearLayout container
        , View accentBar
        , ComponentMatchScoresBinding scoresBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.matchInfoBinding = matchInfoBinding;
        this.divider = divider;
        this.timeLabel = timeLabel;
        this.container = container;
        this.accentBar = accentBar;
        this.scoresBinding = scoresBinding;
    }
    public abstract void setText(String Text);
    public abstract void setHighlighted(Boolean Highlighted);
    public abstract void setTimeInfo(MatchEventTimeInfo TimeInfo);
    public abstract void setOverview(GameOverview Overview);
    public abstract void setCompetitionInfo(MatchEventCompetitionInfo CompetitionInfo);
}
