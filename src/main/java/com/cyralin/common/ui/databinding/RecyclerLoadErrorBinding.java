/*
 * Declares the views of a list load-error layout and a view model setter, and inflates that layout
 * into a binding. Both inflate overloads go through inflateInternal with
 * R.layout.recycler_load_error, no parent and no attaching, so the caller must add the returned
 * root to a hierarchy itself; the one-argument form supplies DataBindingUtil's default component.
 */
package com.cyralin.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralin.common.ui.R;
import com.cyralin.ui.recyclerview.IRecyclerViewViewModel;

public abstract class RecyclerLoadErrorBinding extends ViewDataBinding {

    public final ImageView iconView;

    protected IRecyclerViewViewModel viewModel;

    public final TextView titleView;

    public final Button retryButton;

    public final TextView messageView;

    public final TextView detailView;

    public final ConstraintLayout rootLayout;

    protected RecyclerLoadErrorBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView titleView, Button retryButton, TextView messageView, TextView detailView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.retryButton = retryButton;
        this.messageView = messageView;
        this.detailView = detailView;
        this.rootLayout = rootLayout;
    }

    /**
     * The subclass marks the view model dirty and schedules a rebind.
     */
    public abstract void setViewModel(IRecyclerViewViewModel viewModel);

    public static RecyclerLoadErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerLoadErrorBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast relies on this layout producing this binding type.
        return (RecyclerLoadErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_load_error, null, false, bindingComponent);
    }
}
