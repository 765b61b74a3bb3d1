/*
 * Base binding for a player stats row. It holds the player image, name, stat value and percentage
 * unit views as public final fields, and the bound PlayerStatsViewModel in a protected field that
 * the subclass sets and binds.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.mdc.PlayerStatsViewModel;

public abstract class ItemListPlayerStatsBinding extends ViewDataBinding {
    public final ImageView playerImage;
    public final TextView playerName;
    public final TextView statValue;
    public final TextView percentageUnit;
    /**
     * Null until the subclass setter assigns it. While it is null, the views get null text and a
     * false visibility flag.
     */
    protected PlayerStatsViewModel mPlayerStats;

    protected ItemListPlayerStatsBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , ImageView playerImage, TextView playerName, TextView statValue
        , TextView percentageUnit
        ) {
        // The subclass passes 0 as the local field count because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.playerImage = playerImage;
        this.playerName = playerName;
        this.statValue = statValue;
        this.percentageUnit = percentageUnit;
    }
}
