/*
 * Shows team statistics rows as a divided list built on the shared base list view. The constructor
 * attaches the adapter and a divider decoration that draws nothing after the last row, then sets
 * the empty message and turns off swipe refresh. showItems updates the adapter before passing the
 * data to the base class.
 */
package com.valberex.mancityapp.android.mdc.view

import android.content.Context
import android.util.AttributeSet
import com.valberex.mancityapp.android.commonui.base.list.BaseListRecyclerView
import com.valberex.mancityapp.android.commonui.base.list.ListUpdater
import com.valberex.mancityapp.android.commonui.views.decoration.ListItemDecoration
import com.valberex.mancityapp.android.mdc.R.string as MdcStrings
import com.valberex.mancityapp.android.mdc.ui.team.stats.TeamStatsListAdapter
import com.valberex.mancityapp.android.modelui.list.ListItem

class TeamStatsListRecyclerView : BaseListRecyclerView<ListItem> {

    private val adapter = TeamStatsListAdapter()
    private val decoration: ListItemDecoration

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

        decoration = ListItemDecoration(context, drawLastDivider = false)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(decoration)
        setNoItemsMessage(MdcStrings.teamStatsNoItems)
        setSwipeRefreshEnabled(false)
    }

    override fun showItems(data: List<ListItem>) {
        // The adapter is filled before the base class sees the data, the reverse of the order used
        // in the scores list.
        ListUpdater.updateItems(adapter, data)
        super.showItems(data)
    }

}
