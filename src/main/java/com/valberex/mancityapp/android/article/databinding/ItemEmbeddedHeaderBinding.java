/*
 * Base for the embedded header binding: it holds the title, subtitle, icon and header layout views
 * and three variables. A parent binding such as ComponentNextFixtureBindingImpl sets those
 * variables through the abstract setters during its own binding pass, and a subclass supplies the
 * implementations.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEmbeddedHeaderBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ConstraintLayout headerLayout;
    public final TextView subtitleText;
    public final ImageView iconView;

    /**
     * Boxed, so null is a possible state separate from true and false.
     */
    protected Boolean mHeaderVisible;
    protected String mHeaderTitle;
    protected View.OnClickListener mClickListener;

    protected ItemEmbeddedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, ConstraintLayout headerLayout, TextView subtitleText,
        ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
    }

    /**
     * ComponentNextFixtureBindingImpl passes its scoresVisible value here whenever that value or
     * the whole binding is dirty.
     */
    public abstract void setHeaderVisible(Boolean headerVisible);

    /**
     * ComponentNextFixtureBindingImpl passes its buyTicketsText here, so the header title shows
     * the ticket text.
     */
    public abstract void setHeaderTitle(String headerTitle);

    public abstract void setClickListener(View.OnClickListener clickListener);

}
