/*
 * Declares the next-fixtures card: a header include, three fixture row includes, and two extra
 * views that follow the second and third rows' visibility. One TeamNextFixturesViewModel drives
 * all of them.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.homescreen.TeamNextFixturesViewModel;

public abstract class ItemListFixtureEventsBinding extends ViewDataBinding
{
    /**
     * Rows bound to list elements 0, 1 and 2 in that order. The subclass passes null to any row
     * whose index lies past the end of the list.
     */
    public final ItemFixtureEventBinding firstFixture;

    public final ItemFixtureEventBinding secondFixture;

    /**
     * Receives the same visibility flag as secondFixture's root, taken from the model's
     * secondFixtureVisible.
     */
    public final View secondFixtureView;

    public final ItemFixtureEventBinding thirdFixture;

    /**
     * Receives the same visibility flag as thirdFixture's root, taken from the model's
     * thirdFixtureVisible.
     */
    public final View thirdFixtureView;

    public final ConstraintLayout fixturesLayout;

    public final ItemListFixtureListsHeaderBinding header;

    public final CardView cardView;

    protected TeamNextFixturesViewModel viewModel;

    protected ItemListFixtureEventsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ItemFixtureEventBinding firstFixture,
            ItemFixtureEventBinding secondFixture, View secondFixtureView,
            ItemFixtureEventBinding thirdFixture, View thirdFixtureView,
            ConstraintLayout fixturesLayout, ItemListFixtureListsHeaderBinding header,
            CardView cardView)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstFixture = firstFixture;
        this.secondFixture = secondFixture;
        this.secondFixtureView = secondFixtureView;
        this.thirdFixture = thirdFixture;
        this.thirdFixtureView = thirdFixtureView;
        this.fixturesLayout = fixturesLayout;
        this.header = header;
        this.cardView = cardView;
    }

}
