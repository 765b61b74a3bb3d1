/*
 * Holds the five views of a live-and-upcoming image card and the LiveAndUpcomingImageViewModel
 * bound to it; a subclass maps the views, passes them in, and performs the binding.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.modelui.homescreen.LiveAndUpcomingImageViewModel;

public abstract class ItemLiveAndUpcomingImageBinding extends ViewDataBinding {

    public final View bottomGradientView;
    public final View borderView;
    public final TextView dateTextView;
    public final ShapeableImageView imageView;
    public final ConstraintLayout rootLayout;
    protected LiveAndUpcomingImageViewModel imageViewModel;

    /**
     * The subclass casts its mapped bindings array into these parameters in this order, so the two
     * must stay aligned.
     */
    protected ItemLiveAndUpcomingImageBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomGradientView, View borderView, TextView dateTextView, ShapeableImageView imageView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGradientView = bottomGradientView;
        this.borderView = borderView;
        this.dateTextView = dateTextView;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }
}
