/*
 * Base binding for the video placeholder layout. It exposes the layout's views as final fields and
 * declares two bindable variables: subscriptionInfo for the texts and visible for the footer's
 * visibility. The concrete binding implements their setters, and the including top-bar binding
 * supplies both variables through them.
 */
package com.cyralin.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VideoPlaceholderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatTextView buttonText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView subHeadline;
    @NonNull
    public final AppCompatTextView headline;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Both variables may be null; the subclass reads them in executeBindings.
     */
    @Nullable
    protected com.valberex.mancityapp.android.modelui.cityzens.SubscriptionInfo subscriptionInfo;
    @Nullable
    protected java.lang.Boolean visible;

    /**
     * Subclasses must pass views in this parameter order; _localFieldCount is the number of
     * observed slots.
     */
    protected VideoPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView footerText
        , androidx.appcompat.widget.AppCompatTextView buttonText
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView subHeadline
        , androidx.appcompat.widget.AppCompatTextView headline
        , android.widget.LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
        this.buttonText = buttonText;
        this.container = container;
        this.icon = icon;
        this.subHeadline = subHeadline;
        this.headline = headline;
        this.contentLayout = contentLayout;
    }
    public abstract void setSubscriptionInfo(@Nullable com.valberex.mancityapp.android.modelui.cityzens.SubscriptionInfo SubscriptionInfo);
    public abstract void setVisible(@Nullable java.lang.Boolean Visible);

    
}
