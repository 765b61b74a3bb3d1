/*
 * Gives typed access to component_select_teams' root ConstraintLayout and its notch spacer view,
 * and holds two click listeners. The setters are abstract: ComponentSelectTeamsBindingImpl stores
 * each listener in its protected field and marks it dirty, and the getters here read that same
 * field back.
 */
package com.valberex.mancityapp.android.onboarding.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentSelectTeamsBinding extends ViewDataBinding {
    public final ConstraintLayout rootView;
    public final View onboardingNotchSpace;

    /**
     * Written only by the subclass's setters; null until a setter is called.
     */
    protected OnClickListener mOnCloseClick;
    protected OnClickListener mOnConfirmClick;

    protected ComponentSelectTeamsBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootView
            , View onboardingNotchSpace
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.onboardingNotchSpace = onboardingNotchSpace;
    }

    public abstract void setOnCloseClick(OnClickListener onCloseClick);

    public OnClickListener getOnCloseClick() {
        return mOnCloseClick;
    }

    public abstract void setOnConfirmClick(OnClickListener onConfirmClick);

    public OnClickListener getOnConfirmClick() {
        return mOnConfirmClick;
    }
}
