/*
 * Declares the fields of an other-picks page binding: four ShapeableImageViews and the root
 * ConstraintLayout. It also has protected slots for an IListItemClickListener and an
 * OtherPicksPageViewModel. The constructor stores the views passed in by a subclass, and
 * setItemClickListener is left abstract for that subclass to implement.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.modelui.homescreen.OtherPicksPageViewModel;
import com.cyralin.ui.recyclerview.IListItemClickListener;

public abstract class ItemListOtherPicksPageBinding extends ViewDataBinding {
    public final ShapeableImageView primaryImage;
    public final ShapeableImageView secondaryImage;
    public final ShapeableImageView tertiaryImage;
    public final ShapeableImageView quaternaryImage;
    public final ConstraintLayout root;

    protected IListItemClickListener itemClickListener;
    protected OtherPicksPageViewModel viewModel;

    protected ItemListOtherPicksPageBinding(Object bindingComponent, View root, int localFieldCount
        , ShapeableImageView primaryImage
        , ShapeableImageView secondaryImage
        , ShapeableImageView tertiaryImage
        , ShapeableImageView quaternaryImage
        , ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.tertiaryImage = tertiaryImage;
        this.quaternaryImage = quaternaryImage;
        // This field is filled from the rootLayout parameter; the View argument also named root
        // goes only to the superclass.
        this.root = rootLayout;
    }

    public abstract void setItemClickListener(IListItemClickListener itemClickListener);

}
