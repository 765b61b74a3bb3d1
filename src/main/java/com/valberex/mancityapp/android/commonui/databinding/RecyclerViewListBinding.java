/*
 * Abstract binding for recycler_view_list. It holds the swipe-refresh layout, the recycler view,
 * the included loading_error_view binding and the RecyclerViewViewModel the subclass stores in
 * mViewModel. inflate creates the layout through ViewDataBinding.inflateInternal with the default
 * component and casts the result; attachToRoot decides whether the view joins root.
 */
package com.valberex.mancityapp.android.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.valberex.mancityapp.android.commonui.R;
import com.valberex.mancityapp.android.commonui.RecyclerViewViewModel;

public abstract class RecyclerViewListBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    /**
     * The included message view is a full binding whose fields the subclass writes directly.
     */
    public final LoadingErrorViewBinding noItemsMessage;

    /**
     * Written only through setViewModel; while it is null, executeBindings skips every view
     * update.
     */
    protected RecyclerViewViewModel mViewModel;

    protected RecyclerViewListBinding(Object bindingComponent, View root, int localFieldCount
        , SwipeRefreshLayout swipeRefreshLayout
        , RecyclerView recyclerView
        , LoadingErrorViewBinding noItemsMessage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.noItemsMessage = noItemsMessage;
    }

    public abstract void setViewModel(RecyclerViewViewModel viewModel);

    public static RecyclerViewListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (RecyclerViewListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_view_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
