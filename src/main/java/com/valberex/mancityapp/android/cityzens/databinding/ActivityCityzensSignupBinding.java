/*
 * Abstract binding for activity_cityzens_signup that exposes the root constraint layout, the back
 * and settings image views and the primary and secondary buttons as final fields.
 * ActivityCityzensSignupBindingImpl fills these from the mapped views in its constructor. The
 * local field count is passed straight to ViewDataBinding.
 */
package com.valberex.mancityapp.android.cityzens.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCityzensSignupBinding extends ViewDataBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final ImageView settingsButton;
    public final Button secondaryButton;
    public final Button primaryButton;

    protected ActivityCityzensSignupBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootView
            , ImageView backButton
            , ImageView settingsButton
            , Button secondaryButton
            , Button primaryButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.backButton = backButton;
        this.settingsButton = settingsButton;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
    }
}
