/*
 * Abstract binding for segmented_control_view_component that exposes its left and right segment
 * text views. inflate builds the view with LayoutInflater and constructs
 * SegmentedControlViewComponentBindingImpl directly.
 */
package com.valberex.mancityapp.android.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valberex.mancityapp.android.commonui.R;

public abstract class SegmentedControlViewComponentBinding extends ViewDataBinding {
    public final TextView leftSegment;
    public final TextView rightSegment;

    protected SegmentedControlViewComponentBinding(Object bindingComponent, View root, int localFieldCount
            , TextView leftSegment
            , TextView rightSegment
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftSegment = leftSegment;
        this.rightSegment = rightSegment;
    }

    /**
     * The layout is in no mapper, so the binding is made here rather than through DataBindingUtil.
     */
    public static SegmentedControlViewComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is the view the binding needs; adding it afterwards gives the same attachment.
        // root must be non-null whenever attachToRoot is true.
        View view = inflater.inflate(R.layout.segmented_control_view_component, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new SegmentedControlViewComponentBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
