/*
 * Declares the fixture list header views and the heading string that its subclass writes into
 * headingText.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemListFixtureListsHeaderBinding extends ViewDataBinding
{
    public final TextView headingLabel;

    public final TextView headingText;

    public final ConstraintLayout rootLayout;

    /**
     * Last heading passed to setHeading. A null value is written to headingText as it is.
     */
    protected String heading;

    protected ItemListFixtureListsHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView headingLabel, TextView headingText,
            ConstraintLayout rootLayout)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.headingLabel = headingLabel;
        this.headingText = headingText;
        this.rootLayout = rootLayout;
    }

    /**
     * Implemented to store the heading, mark it dirty and schedule a rebind.
     * ItemListFixtureEventsBindingImpl calls it with the model's heading.
     */
    public abstract void setHeading(
            String heading);
}
