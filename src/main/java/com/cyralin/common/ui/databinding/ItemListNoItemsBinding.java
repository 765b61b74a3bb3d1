/*
 * Declares the views and view model field of a no-items list row, which a subclass fills from
 * mapped views and binds.
 */
package com.cyralin.common.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.modelui.list.NoItemsListItemViewModel;

public abstract class ItemListNoItemsBinding extends ViewDataBinding {

    public final ImageView imageView;

    /**
     * Set through the subclass's setter and read when binding the message text.
     */
    protected NoItemsListItemViewModel viewModel;

    public final TextView messageView;

    public final TextView titleView;

    public final ConstraintLayout rootLayout;

    /**
     * Only stores the views; the base class keeps the component, root and field count.
     */
    protected ItemListNoItemsBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView messageView, TextView titleView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.messageView = messageView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }
}
