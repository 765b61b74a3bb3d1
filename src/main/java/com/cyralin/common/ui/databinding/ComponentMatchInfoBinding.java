/*
 * Declares the typed handle for the match info sub-layout: a ConstraintLayout root, a logo inside
 * a frame, date and name labels, and a time label and icon grouped by a constraint Group. It
 * carries two variables, time info and competition info, through abstract setters;
 * ComponentMatchEventBindingImpl forwards both into it from its own variables.
 */
package com.cyralin.common.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.matchinfo.MatchEventCompetitionInfo;
import com.valberex.mancityapp.android.modelui.matchinfo.MatchEventTimeInfo;

public abstract class ComponentMatchInfoBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final FrameLayout logoFrame;
    public final TextView dateLabel;
    public final TextView nameLabel;
    public final ImageView logo;
    /**
     * A ConstraintLayout Group applies visibility to all the views it references as one unit.
     */
    public final Group timeGroup;
    public final TextView timeLabel;
    public final ImageView timeIcon;

    protected MatchEventTimeInfo mTimeInfo;
    protected MatchEventCompetitionInfo mCompetitionInfo;

    protected ComponentMatchInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , FrameLayout logoFrame
        , TextView dateLabel
        , TextView nameLabel
        , ImageView logo
        , Group timeGroup
        , TextView timeLabel
        , ImageView timeIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.logoFrame = logoFrame;
        this.dateLabel = dateLabel;
        this.nameLabel = nameLabel;
        this.logo = logo;
        this.timeGroup = timeGroup;
        this.timeLabel = timeLabel;
        this.timeIcon = timeIcon;
    }
    public abstract void setTimeInfo(MatchEventTimeInfo TimeInfo);
    public abstract void setCompetitionInfo(MatchEventCompetitionInfo CompetitionInfo);
}
