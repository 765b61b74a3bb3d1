/*
 * Shows player statistics as a stack of sub-adapters inside one ConcatAdapter: at most one header
 * adapter, at most one no-items adapter and one list adapter per PlayerStatListType. showItems
 * walks the items in order. For each item it reuses an existing sub-adapter of the matching kind,
 * or creates one and appends it, and then hands the item over. Because new adapters are appended,
 * their order on screen follows the order in which each kind first appeared across all showItems
 * calls.
 */
package com.valberex.mancityapp.android.mdc.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.ConcatAdapter
import com.valberex.mancityapp.android.commonui.base.list.BaseListRecyclerView
import com.valberex.mancityapp.android.mdc.R.string as MdcStrings
import com.valberex.mancityapp.android.mdc.adapter.stats.player.PlayerStatsHeaderListAdapter
import com.valberex.mancityapp.android.mdc.adapter.stats.player.PlayerStatsListAdapter
import com.valberex.mancityapp.android.mdc.adapter.stats.player.PlayerStatsNoItemsListAdapter
import com.valberex.mancityapp.android.modelui.list.ListItem
import com.valberex.mancityapp.android.modelui.list.NoItemsListItem
import com.valberex.mancityapp.android.modelui.list.SwitchHeaderListItem
import com.valberex.mancityapp.android.modelui.mdc.PlayerStatListType
import com.valberex.mancityapp.android.modelui.mdc.PlayerStatsList

class PlayerStatsListRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseListRecyclerView<ListItem>(context, attrs, defStyleAttr) {

    /**
     * With isolation off, sub-adapters share one view type space, so equal type ids from different
     * adapters count as the same kind of view and can share recycled holders.
     */
    private val adapterManager = ConcatAdapter(
        ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()
    )

    /**
     * Both listeners are passed to a list adapter only when it is created, so they need to be set
     * before the first showItems that creates it.
     */
    var onItemClickListener: ((ListItem) -> Unit)? = null
    var showAllItemClickedListener: ((String) -> Unit)? = null

    init {
        recyclerView.adapter = adapterManager
        setNoItemsMessage(MdcStrings.playerStatsNoItems)
        setSwipeRefreshEnabled(false)
    }

    /**
     * The lookup is by listType. If a list holds two items of the same type, the second finds the
     * first one's adapter and its setData call follows the first one's.
     */
    private fun getOrCreateListAdapter(
        adapterManager: ConcatAdapter,
        listType: PlayerStatListType,
        onItemClickListener: ((ListItem) -> Unit)?
    ): PlayerStatsListAdapter =
        adapterManager
            .adapters
            .firstOrNull { (it as? PlayerStatsListAdapter)?.listType == listType }
            as? PlayerStatsListAdapter
            ?: PlayerStatsListAdapter(
                listType,
                onItemClickListener,
                showAllItemClickedListener
            )
                .also { adapterManager.addAdapter(it) }

    override fun showItems(data: List<ListItem>) {
        data.forEach {
            // A missing header or no-items adapter is created through its class's no-argument
            // constructor by reflection and appended. Item types other than these three are
            // skipped here.
            when (it) {
                is SwitchHeaderListItem -> {
                    (adapterManager
                        .adapters
                        .firstOrNull { adapter -> adapter is PlayerStatsHeaderListAdapter }
                        as? PlayerStatsHeaderListAdapter
                        ?: (Class.forName(PlayerStatsHeaderListAdapter::class.java.name)
                            .newInstance() as PlayerStatsHeaderListAdapter)
                            .also { adapter -> adapterManager.addAdapter(adapter) })
                        .setItem(it)
                }
                is NoItemsListItem -> {
                    (adapterManager
                        .adapters
                        .firstOrNull { adapter -> adapter is PlayerStatsNoItemsListAdapter }
                        as? PlayerStatsNoItemsListAdapter
                        ?: (Class.forName(PlayerStatsNoItemsListAdapter::class.java.name)
                            .newInstance() as PlayerStatsNoItemsListAdapter)
                            .also { adapter -> adapterManager.addAdapter(adapter) })
                        .setItem(it)
                }
                is PlayerStatsList -> {
                    getOrCreateListAdapter(adapterManager, it.listType, onItemClickListener)
                        .setData(it)
                }
            }
        }

        // Nothing in this class removes a sub-adapter, so one created for an earlier list stays in
        // the ConcatAdapter even when the new list has no item for it. The base class receives the
        // full list only after every sub-adapter has been updated.
        super.showItems(data)
    }
}
