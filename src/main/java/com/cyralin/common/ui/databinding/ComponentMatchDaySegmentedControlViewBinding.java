/*
 * Declares the typed handle for the component_match_day_segmented_control_view layout: two label
 * views fixed at construction and one Drawable variable whose setter is left to a subclass. The
 * static inflate methods inflate that layout through ViewDataBinding.inflateInternal and cast the
 * result; the shorter overload supplies DataBindingUtil's default component.
 */
package com.cyralin.common.ui.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralin.common.ui.R;

public abstract class ComponentMatchDaySegmentedControlViewBinding extends ViewDataBinding {
    public final TextView firstLabel;
    public final TextView secondLabel;

    protected Drawable mIcon;

    protected ComponentMatchDaySegmentedControlViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstLabel
        , TextView secondLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
    /**
     * ComponentMatchDaySegmentedControlViewBindingImpl stores the value in mIcon, which getIcon
     * returns.
     */
    public abstract void setIcon(Drawable Icon);
    public Drawable getIcon() { return mIcon; }

    public static ComponentMatchDaySegmentedControlViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
     */
    public static ComponentMatchDaySegmentedControlViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ComponentMatchDaySegmentedControlViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.component_match_day_segmented_control_view, root, attachToRoot, component);
    }
}
