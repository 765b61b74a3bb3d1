/*
 * Turns a list of string rows into RecyclerView items for a table whose first row can act as a
 * pinned header. submitTableData wraps each row in an Item keyed by its index, and flags only row
 * 0 as a header, and only for COLLAPSED tables. That same isHeader flag then drives everything
 * else: getItemViewType picks the header or row holder, and the StickyColumnInterface methods tell
 * StickyColumnDecorator which positions stick. Updates are diffed by DiffCallback, which compares
 * ids and then whole items.
 */
package com.valberex.mancityapp.android.article.view.tables.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.valberex.mancityapp.android.article.model.TableSimpleItem
import com.valberex.mancityapp.android.article.view.tables.StickyColumnDecorator
import com.valberex.mancityapp.android.article.view.tables.TableViewType
import com.valberex.mancityapp.android.article.view.tables.viewholder.CollapsedStickyHeaderViewHolder
import com.valberex.mancityapp.android.article.view.tables.viewholder.MovableTableViewHolder
import com.valberex.mancityapp.android.modelui.article.TableTypeContent
import com.cyralin.ui.adapter.BaseItemViewHolder
import com.cyralin.ui.adapter.BaseListAdapter
import com.cyralin.ui.adapter.Identifiable

class CityMovableTableAdapter(
    private val inflater: LayoutInflater
) : BaseListAdapter<CityMovableTableAdapter.Item, BaseItemViewHolder<CityMovableTableAdapter.Item>>(DiffCallback())
, StickyColumnDecorator.StickyColumnInterface {


    data class Item(
        override val id: Long,
        val data: TableSimpleItem
    ) : Identifiable

    override fun onBindViewHolder(holder: BaseItemViewHolder<Item>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Reads the flag set in submitTableData, so at most position 0 can ever return true.
     */
    override fun isStickyPosition(position: Int): Boolean {
        return getItem(position).data.isHeader
    }

    // Walks back to the nearest header row, falling back to the first position.
    override fun getStickyPosition(itemPosition: Int): Int {
        var isStickyItemPosition = itemPosition
        // Example: for five rows with a COLLAPSED header, position 3 checks 3, 2, 1, then 0 and
        // returns 0. For a table with no header, the index drops to -1 and is reset to 0 before
        // isStickyPosition is called with a negative value. So 0 comes back even though that row
        // is not a header.
        while (!isStickyPosition(isStickyItemPosition)) {
            isStickyItemPosition -= 1
            if (isStickyItemPosition < 0) {
                isStickyItemPosition = 0
                break
            }
        }
        return isStickyItemPosition
    }

    override fun getItemViewType(position: Int): Int {
        return if(getItem(position).data.isHeader)
            TableViewType.TABLE_HEADER_VIEW_TYPE.ordinal
        else
            TableViewType.TABLE_ROW_VIEW_TYPE.ordinal
    }

    /**
     * View types come only from getItemViewType, so the header branch is reached only for the
     * flagged first row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<Item> =
        if(viewType == TableViewType.TABLE_HEADER_VIEW_TYPE.ordinal){
            CollapsedStickyHeaderViewHolder.inflate(
                inflater,
                parent,
                false
            )
        }
        else if(viewType == TableViewType.TABLE_ROW_VIEW_TYPE.ordinal) {
            MovableTableViewHolder.inflate(
                inflater,
                parent,
                false
            )
        }
        else{
            // Any view type other than the two ordinals still gets a row holder, so an unknown
            // type never leaves the method without a holder.
            MovableTableViewHolder.inflate(
                inflater,
                parent,
                false
            )
        }


    fun submitTableData(
        tableType: TableTypeContent,
        list: List<List<String>>
    ) {

        val items =
            ArrayList<Item>(list.size).apply {
                list.forEachIndexed { index, items ->
                    add(
                        Item(
                            id = index.toLong(), data = TableSimpleItem(
                                index == 0 && tableType == TableTypeContent.COLLAPSED,index,items
                            )
                        )
                    )
                }

            }

        submitList(items)
    }

    /**
     * The same-item check uses only the index-based id, while the content check uses full
     * data-class equality of Item.
     */
    private class DiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(
            oldItem: Item,
            newItem: Item
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: Item,
            newItem: Item
        ): Boolean = oldItem == newItem
    }

}
