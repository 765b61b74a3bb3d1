/*
 * Declares the fields of the horizontal recycler item binding, where a FrameLayout holds a
 * CardView and an ImageView. It also offers static inflate helpers: the one-argument form uses the
 * default binding component, and both inflate item_list_horizontal_recycler and cast the result to
 * this type.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.homescreen.R;

public abstract class ItemListHorizontalRecyclerBinding extends ViewDataBinding {
    public final CardView card;
    public final ImageView image;
    public final FrameLayout frame;

    protected ItemListHorizontalRecyclerBinding(Object bindingComponent, View root, int localFieldCount
        , CardView card
        , ImageView image
        , FrameLayout frame
    ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.image = image;
        this.frame = frame;
    }

    public static ItemListHorizontalRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemListHorizontalRecyclerBinding inflate(LayoutInflater inflater, Object component) {
        // The parent is null and attachToParent is false, so the root is not attached anywhere.
        // Without a parent, its layout params are not resolved against a container.
        return (ItemListHorizontalRecyclerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_horizontal_recycler, null, false, component);
    }

}
