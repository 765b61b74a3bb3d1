/*
 * Holds the views of a fixture card as public final fields, together with the
 * LiveAndUpcomingFixtureViewModel bound to it. A subclass finds the views, passes them to the
 * constructor, and does all the binding work.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.modelui.homescreen.LiveAndUpcomingFixtureViewModel;

public abstract class ItemLiveAndUpcomingFixtureBinding extends ViewDataBinding {

    public final View bottomGradientView;
    public final AppCompatImageView badgeImageView;
    public final View borderView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView dateTextView;
    public final AppCompatTextView dateTimeTextView;
    public final AppCompatTextView competitionNameTextView;
    public final ShapeableImageView opponentCrestImageView;
    public final View dividerView;
    public final View topGradientView;
    /**
     * Protected so the subclass setter can store the model and read it during binding; it stays
     * null until a model is set.
     */
    protected LiveAndUpcomingFixtureViewModel fixtureViewModel;

    /**
     * The subclass casts its mapped bindings array straight into these parameters, so their order
     * must stay aligned with those casts; the local field count is handed through to
     * ViewDataBinding unchanged.
     */
    protected ItemLiveAndUpcomingFixtureBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomGradientView, AppCompatImageView badgeImageView, View borderView, ConstraintLayout rootLayout, AppCompatTextView dateTextView, AppCompatTextView dateTimeTextView, AppCompatTextView competitionNameTextView, ShapeableImageView opponentCrestImageView, View dividerView, View topGradientView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGradientView = bottomGradientView;
        this.badgeImageView = badgeImageView;
        this.borderView = borderView;
        this.rootLayout = rootLayout;
        this.dateTextView = dateTextView;
        this.dateTimeTextView = dateTimeTextView;
        this.competitionNameTextView = competitionNameTextView;
        this.opponentCrestImageView = opponentCrestImageView;
        this.dividerView = dividerView;
        this.topGradientView = topGradientView;
    }
}
