/*
 * Shows several fixture lists as swipeable pages in a ViewPager2 with a dot indicator, and reports
 * which list is in view. bind submits the lists, stores the confirmation listener and wires the
 * pager once. Both the page callback and later binds pass the current page's list to that
 * listener.
 */
package com.valberex.mancityapp.android.homescreen.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenFixtureListsBinding
import com.valberex.mancityapp.android.media.gallery.CircleIndicator
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenFixtureListsViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.ui.recyclerview.IListItemClickListener
import com.cyralin.ui.recyclerview.RecyclerViewHolder

class HomeScreenFixtureListsViewHolder(
    layoutId: Int,
    parent: ViewGroup
) : RecyclerViewHolder(layoutId, parent) {

    val fixtureListsAdapter: FixtureListsAdapter by lazy { FixtureListsAdapter() }
    private var confirmationListener: ((ListItemViewModel) -> Unit)? = null

    /**
     * Registered on the pager; on each page change it looks up the list at that position in the
     * adapter's current list.
     */
    private val onPageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            confirmationListener?.invoke(fixtureListsAdapter.getCurrentList()[position])
        }
    }

    private fun setupPager(
        pager: ViewPager2,
        pagerAdapter: FixtureListsAdapter,
        circleIndicator: CircleIndicator,
        clickListener: IListItemClickListener?
    ) {
        pagerAdapter.setItemClickListener(clickListener)
        // Unregistering first keeps the callback registered at most once, so a page change is
        // confirmed only once.
        pager.unregisterOnPageChangeCallback(onPageChangedCallback)
        pager.registerOnPageChangeCallback(onPageChangedCallback)
        pager.adapter = pagerAdapter
        circleIndicator.setUpWithViewPager2(pager)
        // Dots show only when there is more than one page: 3 lists show them, 1 list hides them.
        circleIndicator.visibility = if (pagerAdapter.getCurrentList().size > 1) View.VISIBLE else View.GONE
    }

    fun bind(
        item: HomescreenFixtureListsViewModel,
        clickListener: IListItemClickListener?,
        viewConfirmationListener: (ListItemViewModel) -> Unit
    ) {
        (binding as ItemListHomescreenFixtureListsBinding).apply {
            fixtureListsAdapter.submitList(item.fixtureLists)
            confirmationListener = viewConfirmationListener
            // The pager is wired only on the first bind, so a clickListener passed later isn't
            // applied; on rebinds the list on the page shown is confirmed right away without
            // waiting for a page change.
            if (pager.adapter == null) {
                setupPager(
                    pager,
                    fixtureListsAdapter,
                    indicator,
                    clickListener
                )
            } else {
                (pager.adapter as FixtureListsAdapter).let { pagerAdapter ->
                    viewConfirmationListener(pagerAdapter.getCurrentList()[pager.currentItem])
                }
            }
        }
    }
}
