/*
 * Declares the article header's title and subtitle views, their root, and a slot for the header
 * view model.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.homescreen.HomescreenArticleHeaderViewModel;

public abstract class ItemListHomescreenArticleHeaderBinding extends ViewDataBinding
{
    public final TextView titleText;

    public final TextView subtitleText;

    public final ConstraintLayout rootLayout;

    /**
     * Holds whatever setViewModel last stored, and is null until then.
     */
    protected HomescreenArticleHeaderViewModel viewModel;

    protected ItemListHomescreenArticleHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView titleText, TextView subtitleText,
            ConstraintLayout rootLayout)
    {
        // Keeps the view references passed by the subclass, which locates titleText and
        // subtitleText by id and the root by tag.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }

}
