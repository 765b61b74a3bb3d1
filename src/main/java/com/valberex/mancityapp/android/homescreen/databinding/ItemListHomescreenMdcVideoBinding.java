/*
 * Declares the fields of the MDC video item binding: public final references to the video view,
 * its thumbnail and the root ConstraintLayout, plus a protected HomescreenMdcVideoViewModel slot.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.media.brightcove.view.McBaseVideoView;
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenMdcVideoViewModel;

public abstract class ItemListHomescreenMdcVideoBinding extends ViewDataBinding {
    public final McBaseVideoView videoView;
    public final ImageView thumbnail;
    public final ConstraintLayout root;

    protected HomescreenMdcVideoViewModel viewModel;

    protected ItemListHomescreenMdcVideoBinding(Object bindingComponent, View root, int localFieldCount
        , McBaseVideoView videoView
        , ImageView thumbnail
        , ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.videoView = videoView;
        this.thumbnail = thumbnail;
        // This field is filled from the rootLayout parameter; the View argument also named root
        // goes only to the superclass.
        this.root = rootLayout;
    }
}
