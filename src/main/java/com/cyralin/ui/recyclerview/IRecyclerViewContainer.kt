/*
 * Mixin interface whose default setupRecyclerView wires a BaseRecyclerViewBinding to an
 * IRecyclerViewViewModel and an adapter. It installs a vertical linear layout, connects
 * pull-to-refresh only when the view model enables it, then attaches the adapter and feeds it the
 * view model's item LiveData. The view model serves as both the refresh listener and the item
 * click listener. Every observer is bound to the given LifecycleOwner.
 */
package com.cyralin.ui.recyclerview

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyralin.common.ui.R
import com.cyralin.common.ui.databinding.BaseRecyclerViewBinding

interface IRecyclerViewContainer {

    fun setupRecyclerView(
        lifecycleOwner: LifecycleOwner,
        baseRecyclerViewBinding: BaseRecyclerViewBinding,
        recyclerViewViewModel: IRecyclerViewViewModel,
        adapter: RecyclerViewAdapter<*>
    ) {
        // grab Views
        val context = baseRecyclerViewBinding.recyclerView.context
        val recyclerView = baseRecyclerViewBinding.recyclerView
        val refreshLayout = baseRecyclerViewBinding.refreshLayout

        recyclerView.configureLayout(context)
        // With refresh disabled, the refresh layout gets no color, no state observer and no
        // listener.
        if (recyclerViewViewModel.isRefreshEnabled()) {
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.refresh_indicator))
            recyclerViewViewModel.getRefreshingState().observe(lifecycleOwner) { isRefreshing ->
                updateRefreshing(baseRecyclerViewBinding, isRefreshing)
            }
            refreshLayout.setOnRefreshListener(recyclerViewViewModel)
        }
        recyclerView.observeItems(lifecycleOwner, adapter, recyclerViewViewModel)

    }

    private fun updateRefreshing(binding: BaseRecyclerViewBinding, isRefreshing: Boolean) {
        with(binding) {
            refreshLayout.isRefreshing = isRefreshing
        }
    }

    private fun RecyclerView.configureLayout(context: Context) {
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
    }

    private fun RecyclerView.observeItems(
        lifecycleOwner: LifecycleOwner,
        adapter: RecyclerViewAdapter<*>,
        viewModel: IRecyclerViewViewModel
    ) {
        this.adapter = adapter
        adapter.setItemClickListener(viewModel)
        // Null emissions are skipped, so the adapter is not handed a new list for them.
        viewModel.getItems().observe(lifecycleOwner) { listItems ->
            listItems?.let { adapter.submitList(it) }
        }
    }

    companion object {
        fun BaseRecyclerViewBinding.setTextResId(@StringRes stringResId: Int?) {
            // A null id leaves the error message text unchanged.
            stringResId?.apply { errorLayout.messageView.setText(stringResId) }
        }
    }

}
