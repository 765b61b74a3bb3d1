/*
 * Declares the views of one fixture row (crest, date, hour, team logo and broadcaster details)
 * together with the event they display. ItemFixtureEventBindingImpl reads that event and writes
 * every view.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.homescreen.TeamFixtureEvent;

public abstract class ItemFixtureEventBinding extends ViewDataBinding
{
    public final ImageView broadcasterLogoSecond;

    public final ImageView broadcasterLogoFirst;

    public final TextView broadcasterText;

    public final ImageView leagueCrest;

    public final TextView teamDate;

    public final TextView teamHour;

    public final ImageView teamLogo;

    /**
     * The current fixture. When it is null, the subclass passes null texts and image URLs and
     * false visibility to the views.
     */
    protected TeamFixtureEvent event;

    protected ItemFixtureEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView broadcasterLogoSecond, ImageView broadcasterLogoFirst,
            TextView broadcasterText, ImageView leagueCrest, TextView teamDate, TextView teamHour,
            ImageView teamLogo)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.broadcasterLogoSecond = broadcasterLogoSecond;
        this.broadcasterLogoFirst = broadcasterLogoFirst;
        this.broadcasterText = broadcasterText;
        this.leagueCrest = leagueCrest;
        this.teamDate = teamDate;
        this.teamHour = teamHour;
        this.teamLogo = teamLogo;
    }

    /**
     * Implemented to store the event, mark it dirty and request a rebind, so the parent list
     * binding can drive this row directly.
     */
    public abstract void setEvent(
            TeamFixtureEvent event);
}
