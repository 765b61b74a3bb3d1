/*
 * Binds a home-screen tables row, showing each table as a pager page with a dot indicator, and
 * reports the table on screen through a callback given at bind time. The first bind sets up the
 * pager, adapter and page-change listener. Later binds only submit the new list, update the
 * indicator and report the current page straight away, because a page change may not fire. The
 * callback is kept in a field, so the one page-change listener always calls the callback from the
 * latest bind.
 */
package com.valberex.mancityapp.android.homescreen.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewpager2.widget.ViewPager2
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenTablesBinding
import com.valberex.mancityapp.android.media.gallery.CircleIndicator
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenTablesViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.ui.recyclerview.IListItemClickListener
import com.cyralin.ui.recyclerview.RecyclerViewHolder

internal class HomeScreenTablesViewHolder(
    @LayoutRes layoutId: Int,
    parent: ViewGroup
) : RecyclerViewHolder(layoutId, parent) {

    /**
     * Replaced on each bind; while it is null, page changes report nothing.
     */
    private var confirmationCallback: ((ListItemViewModel) -> Unit)? = null

    private val adapterLazy: Lazy<HomeScreenTablesAdapter> = lazy { createAdapter() }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // The selected position indexes the adapter's current list, so that list must already
            // hold the submitted tables.
            confirmationCallback?.invoke(getAdapter().getCurrentList()[position])
        }
    }

    private fun createAdapter() = HomeScreenTablesAdapter()

    fun getAdapter() = adapterLazy.value

    private fun setupPager(
        viewPager: ViewPager2,
        adapter: HomeScreenTablesAdapter,
        circleIndicator: CircleIndicator,
        clickListener: IListItemClickListener?
    ) {
        adapter.setItemClickListener(clickListener)
        viewPager.apply {
            // Unregistering first keeps the shared callback from being registered twice on one
            // pager, which would report each page change twice.
            unregisterOnPageChangeCallback(pageChangeCallback)
            registerOnPageChangeCallback(pageChangeCallback)
            this.adapter = adapter
            circleIndicator.apply {
                setUpWithViewPager2(viewPager)
                // Indicator visibility follows the adapter's current list size here, not the
                // incoming tables list.
                visibility = if (adapter.getCurrentList().size > 1) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * @param itemViewConfirmation - callback invoked with the table currently shown in the pager.
     */
    fun bindItem(
        item: HomescreenTablesViewModel,
        clickListener: IListItemClickListener?,
        itemViewConfirmation: (ListItemViewModel) -> Unit
    ) {
        val binding = binding as ItemListHomescreenTablesBinding

        getAdapter().submitList(item.tables)
        confirmationCallback = itemViewConfirmation

        val pager = binding.pager
        // A null adapter marks a pager that has not been set up yet; the click listener is applied
        // only on this path.
        if (pager.adapter == null) {
            val adapter = getAdapter()
            val circleIndicator = binding.indicator

            setupPager(
                viewPager = pager,
                adapter = adapter,
                circleIndicator = circleIndicator,
                clickListener = clickListener
            )
        } else {
            // Example: two tables show the indicator and one table hides it. The page at
            // pager.currentItem is then reported to the new callback at once.
            binding.indicator.visibility = if (item.tables.size > 1) View.VISIBLE else View.GONE
            confirmationCallback?.invoke(
                ((pager.adapter) as HomeScreenTablesAdapter).getCurrentList()[pager.currentItem]
            )
        }
    }
}
