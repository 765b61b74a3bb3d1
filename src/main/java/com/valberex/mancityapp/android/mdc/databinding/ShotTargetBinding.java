/*
 * Exposes the six views of the shot target statistic: home and away texts for shots on and off
 * target, an image and a title. The fields are final and assigned only in the constructor, and the
 * layout declares no variables, so nothing is bound to these views by expression. inflate is how
 * callers get an instance: it builds the view tree and wraps it in ShotTargetBindingImpl.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valberex.mancityapp.android.mdc.R;

public abstract class ShotTargetBinding extends ViewDataBinding {
    public final TextView matchDayStatsShotsTargetHomeOffTargetText;
    public final TextView matchDayStatsShotsTargetHomeOnTargetText;
    public final TextView matchDayStatsShotsTargetAwayOnTargetText;
    public final TextView matchDayStatsShotsTargetAwayOffTargetText;
    public final ImageView matchDayStatsShotsTargetImage;
    public final TextView matchDayStatsShotsTargetTitleText;

    protected ShotTargetBinding(Object bindingComponent, View root, int localFieldCount
            , TextView matchDayStatsShotsTargetHomeOffTargetText
            , TextView matchDayStatsShotsTargetHomeOnTargetText
            , TextView matchDayStatsShotsTargetAwayOnTargetText
            , TextView matchDayStatsShotsTargetAwayOffTargetText
            , ImageView matchDayStatsShotsTargetImage
            , TextView matchDayStatsShotsTargetTitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.matchDayStatsShotsTargetHomeOffTargetText = matchDayStatsShotsTargetHomeOffTargetText;
        this.matchDayStatsShotsTargetHomeOnTargetText = matchDayStatsShotsTargetHomeOnTargetText;
        this.matchDayStatsShotsTargetAwayOnTargetText = matchDayStatsShotsTargetAwayOnTargetText;
        this.matchDayStatsShotsTargetAwayOffTargetText = matchDayStatsShotsTargetAwayOffTargetText;
        this.matchDayStatsShotsTargetImage = matchDayStatsShotsTargetImage;
        this.matchDayStatsShotsTargetTitleText = matchDayStatsShotsTargetTitleText;
    }

    /**
     * The layout is in no mapper, so the binding is made here rather than through DataBindingUtil.
     */
    public static ShotTargetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with false makes the call return the layout's own root, which the binding must
        // wrap, while root still supplies layout params. Attaching is then done by hand below.
        View view = inflater.inflate(R.layout.shot_target, root, false);
        if (attachToRoot) {
            // A null root reaches this call when attachToRoot is true and throws
            // NullPointerException. With false, root may be null.
            root.addView(view);
        }
        // The default component is passed to the Impl's constructor as is, whether or not one was
        // ever set.
        return new ShotTargetBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
