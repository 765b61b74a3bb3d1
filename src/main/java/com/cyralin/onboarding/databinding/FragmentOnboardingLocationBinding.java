/*
 * Declares the typed view references and three click-listener slots for the
 * fragment_onboarding_location layout, plus static inflate methods that return the concrete
 * binding. A caller inflates through either inflate overload, then passes listeners to the
 * setters. The subclass stores each listener in its protected field and puts it on the matching
 * button at the next rebind. The view fields are final and set once in the constructor, so they
 * always refer to the views found when the layout was inflated.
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

public abstract class FragmentOnboardingLocationBinding extends ViewDataBinding {

    public final AppCompatTextView primaryButton;

    public final AppCompatTextView subtitleText;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView secondaryButton;

    public final AppCompatTextView continueButton;

    public final AppCompatTextView headerText;

    public final FrameLayout container;

    public final ConstraintLayout rootLayout;

    /**
     * These listener slots are written by the subclass setters and read when bindings are applied.
     * A null value means the matching button ends up with no click listener.
     */
    protected OnClickListener primaryClickListener;

    protected OnClickListener secondaryClickListener;

    protected OnClickListener continueClickListener;

    /**
     * Fields are assigned in parameter order, and the subclass fills these parameters from its
     * binding array. Reordering the parameters here means reordering the subclass arguments too.
     */
    protected FragmentOnboardingLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView primaryButton, AppCompatTextView subtitleText, AppCompatImageView iconImage,
            AppCompatTextView secondaryButton, AppCompatTextView continueButton, AppCompatTextView headerText,
            FrameLayout container, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.secondaryButton = secondaryButton;
        this.continueButton = continueButton;
        this.headerText = headerText;
        this.container = container;
        this.rootLayout = rootLayout;
    }

    public abstract void setPrimaryClickListener(@Nullable OnClickListener primaryClickListener);

    public abstract void setSecondaryClickListener(@Nullable OnClickListener secondaryClickListener);

    public static @NonNull FragmentOnboardingLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default binding component, so both overloads end in the same
        // inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull FragmentOnboardingLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns a general ViewDataBinding for the layout id, so the result is
        // cast down; a binding of any other type would throw ClassCastException here.
        return (FragmentOnboardingLocationBinding)inflateInternal(inflater, R.layout.fragment_onboarding_location, root, attachToRoot, bindingComponent);
    }
}
