/*
 * Lists team line-ups with pull-to-refresh off and a no-items message taken from resources.
 * showItems first gives the list to the LineUpsAdapter through updateItems and then passes the
 * same list to the base showItems, so the adapter already holds the new items when the base class
 * handles them.
 */
package com.valberex.mancityapp.android.mdc.view

import android.content.Context
import android.util.AttributeSet
import com.valberex.mancityapp.android.commonui.base.list.BaseListRecyclerView
import com.valberex.mancityapp.android.commonui.base.list.updateItems
import com.valberex.mancityapp.android.commonui.recycler.decoration.ListItemDecoration
import com.valberex.mancityapp.android.mdc.R.string as MdcStrings
import com.valberex.mancityapp.android.mdc.adapter.lineups.LineUpsAdapter
import com.valberex.mancityapp.android.modelui.list.ListItem

class LineUpsListRecyclerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : BaseListRecyclerView<ListItem>(context, attributeSet, defStyle) {

    private val adapter = LineUpsAdapter()

    private val itemDecoration = ListItemDecoration(
        context,
        drawLastDivider = false,
        viewTypes = arrayOf(-3, -4)
    )

    init {
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(itemDecoration)
        setSwipeRefreshEnabled(false)
        setNoItemsMessage(MdcStrings.lineUpsNoItems)
    }

    override fun showItems(data: List<ListItem>) {
        // The adapter must be updated before the base call, which receives the same list right
        // after.
        adapter.updateItems(data)
        super.showItems(data)
    }
}
