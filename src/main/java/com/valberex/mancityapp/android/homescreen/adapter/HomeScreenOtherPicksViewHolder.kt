/*
 * Binds a swipeable other-picks row. The view model's pages go into a lazily created pager
 * adapter, which is attached to the pager only once. A page indicator is linked to the pager and
 * shown only when there is more than one page.
 */
package com.valberex.mancityapp.android.homescreen.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenOtherPicksBinding
import com.valberex.mancityapp.android.modelui.homescreen.HomeScreenCityPlusOtherPicksViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.ui.recyclerview.IListItemClickListener
import com.cyralin.ui.recyclerview.RecyclerViewHolder

internal class HomeScreenOtherPicksViewHolder(
    @LayoutRes layoutId: Int,
    parent: ViewGroup
) : RecyclerViewHolder(layoutId, parent) {

    /**
     * Created on the first getAdapter call and kept afterwards, so every rebind reuses the same
     * adapter instance.
     */
    private val adapterLazy = lazy { createAdapter() }

    private fun createAdapter() = CityPlusOtherPicksAdapter()

    fun getAdapter() = adapterLazy.value

    fun bindItem(item: ListItemViewModel, clickListener: IListItemClickListener?) {
        val viewModel = item as HomeScreenCityPlusOtherPicksViewModel
        with(binding as ItemListHomescreenOtherPicksBinding) {
            getAdapter().apply {
                submitList(viewModel.otherPicksPages)
                setItemClickListener(clickListener)
            }
            pager.also {
                if (it.adapter == null) {
                    it.adapter = getAdapter()
                }
            }
            indicator.apply {
                setUpWithViewPager2(pager)
                // Example: with one page the indicator is GONE and takes no space; with two or
                // more pages it is shown.
                visibility =
                    if (viewModel.otherPicksPages.size > 1) View.VISIBLE else View.GONE
            }
        }
    }
}
