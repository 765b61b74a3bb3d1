/*
 * Shows score rows as a list with dividers, built on the shared base list view. The constructor
 * attaches the adapter and divider decoration to the inner recyclerView, turns off swipe refresh
 * and sets the empty-list message. showItems lets the base class handle the data first and then
 * pushes it into the adapter through ListUpdater. showEmpty clears the adapter through the same
 * path and stops any refresh, without calling the base implementation.
 */
package com.valberex.mancityapp.android.mdc.view

import android.content.Context
import android.util.AttributeSet
import com.valberex.mancityapp.android.commonui.base.list.BaseListRecyclerView
import com.valberex.mancityapp.android.commonui.base.list.ListUpdater
import com.valberex.mancityapp.android.commonui.views.decoration.ListItemDecoration
import com.valberex.mancityapp.android.mdc.R.drawable as MdcDrawables
import com.valberex.mancityapp.android.mdc.R.string as MdcStrings
import com.valberex.mancityapp.android.mdc.ui.scores.ScoresListAdapter
import com.valberex.mancityapp.android.modelui.list.ListItem

class ScoresListRecyclerView : BaseListRecyclerView<ListItem> {

    private val adapter = ScoresListAdapter()
    private val decoration: ListItemDecoration

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : super(context, attributeSet, defStyle) {
        // No divider is drawn for position 0 or after the last row.
        decoration = ListItemDecoration(
            context,
            drawable = MdcDrawables.scoresDivider,
            drawLastDivider = false,
            skipPositions = arrayOf(0)
        )
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(decoration)
        setSwipeRefreshEnabled(false)
        setNoItemsMessage(MdcStrings.scoresNoItems)
    }

    override fun showItems(data: List<ListItem>) {
        super.showItems(data)
        ListUpdater.updateItems(adapter, data)
    }

    override fun showEmpty() {
        // An empty list clears the adapter through the same update path used for real data.
        ListUpdater.updateItems(adapter, listOf())
        stopRefreshing()
    }
}
