/*
 * Holds the typed views and three click-listener slots for the fragment_onboarding_notifications
 * layout, with static inflate methods that return the concrete binding. A caller inflates, then
 * sets listeners. The subclass stores each listener in its protected field and installs it on the
 * matching button at the next rebind. The nine view fields are final and assigned once in the
 * constructor from the views found at inflation, so they always refer to those same view objects.
 */
package com.cyralin.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralin.onboarding.R;

public abstract class FragmentOnboardingNotificationsBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    public final AppCompatTextView primaryButton;

    public final FrameLayout container;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView secondaryButton;

    public final AppCompatImageView statusIcon;

    public final AppCompatTextView continueButton;

    public final AppCompatTextView subtitleText;

    public final ConstraintLayout rootLayout;

    /**
     * These slots are written by the subclass setters and read when bindings are applied. A null
     * value leaves the matching button with no click listener after the next rebind.
     */
    protected OnClickListener secondaryClickListener;

    protected OnClickListener primaryClickListener;

    protected OnClickListener continueClickListener;

    /**
     * Fields are assigned in parameter order, and the subclass fills these parameters from its
     * binding array by slot index. Reordering the parameters here means reordering the subclass
     * arguments too.
     */
    protected FragmentOnboardingNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, AppCompatTextView primaryButton, FrameLayout container,
            AppCompatImageView iconImage, AppCompatTextView secondaryButton, AppCompatImageView statusIcon,
            AppCompatTextView continueButton, AppCompatTextView subtitleText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.container = container;
        this.iconImage = iconImage;
        this.secondaryButton = secondaryButton;
        this.statusIcon = statusIcon;
        this.continueButton = continueButton;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }

    public abstract void setSecondaryClickListener(@Nullable OnClickListener secondaryClickListener);

    public abstract void setPrimaryClickListener(@Nullable OnClickListener primaryClickListener);

    public static @NonNull FragmentOnboardingNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default binding component, so both overloads reach the same
        // inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull FragmentOnboardingNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns a general ViewDataBinding for this layout id, so the result is
        // cast down; a binding of another type would throw ClassCastException here.
        return (FragmentOnboardingNotificationsBinding)inflateInternal(inflater, R.layout.fragment_onboarding_notifications, root, attachToRoot, bindingComponent);
    }
}
