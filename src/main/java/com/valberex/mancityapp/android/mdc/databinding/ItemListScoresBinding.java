/*
 * Base binding for a live score row. It holds the home and away team name and score views as
 * public final fields and the bound LiveScoreViewModel in a protected field that the subclass sets
 * and binds.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.mdc.LiveScoreViewModel;

public abstract class ItemListScoresBinding extends ViewDataBinding {
    public final TextView awayTeamNameView;
    public final TextView awayTeamScoreView;
    public final TextView homeTeamNameView;
    public final TextView homeTeamScoreView;
    /**
     * Null until the subclass setter assigns it. While it is null, the names bind as null and the
     * scores as 0.
     */
    protected LiveScoreViewModel mViewModel;

    protected ItemListScoresBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , TextView awayTeamNameView, TextView awayTeamScoreView, TextView homeTeamNameView
        , TextView homeTeamScoreView
        ) {
        // The subclass passes 0 as the local field count, so no observables are registered.
        super(_bindingComponent, _root, _localFieldCount);
        this.awayTeamNameView = awayTeamNameView;
        this.awayTeamScoreView = awayTeamScoreView;
        this.homeTeamNameView = homeTeamNameView;
        this.homeTeamScoreView = homeTeamScoreView;
    }
}
