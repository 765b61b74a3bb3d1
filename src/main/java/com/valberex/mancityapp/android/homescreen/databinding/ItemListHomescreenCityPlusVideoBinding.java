/*
 * Gives typed access to a video row's container, McBaseVideoView and thumbnail, and holds its
 * HomescreenCityPlusVideoViewModel, whose setter subclasses supply.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.valberex.mancityapp.android.media.brightcove.view.McBaseVideoView;
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusVideoViewModel;

public abstract class ItemListHomescreenCityPlusVideoBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final McBaseVideoView videoView;
    public final ImageView thumbnail;

    protected HomescreenCityPlusVideoViewModel mViewModel;

    protected ItemListHomescreenCityPlusVideoBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout container
            , McBaseVideoView videoView
            , ImageView thumbnail
    ) {
        // The three views are final and assigned only here, so they cannot be replaced after
        // construction and must arrive in this parameter order.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.videoView = videoView;
        this.thumbnail = thumbnail;
    }

    public abstract void setViewModel(HomescreenCityPlusVideoViewModel viewModel);

    public HomescreenCityPlusVideoViewModel getViewModel() {
        // Returns null until a subclass's setViewModel stores one.
        return mViewModel;
    }
}
