/*
 * Feeds rows of strings to a RecyclerView comparison table, one Item per row keyed by its index.
 * Every item is built with the header flag false, and onCreateViewHolder ignores viewType. So
 * every row, the first included, uses CompareTableRowViewHolder.
 */
package com.valberex.mancityapp.android.article.view.tables.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.valberex.mancityapp.android.article.model.TableSimpleItem
import com.valberex.mancityapp.android.article.view.tables.viewholder.CompareTableRowViewHolder
import com.cyralin.ui.adapter.BaseItemViewHolder
import com.cyralin.ui.adapter.BaseListAdapter
import com.cyralin.ui.adapter.Identifiable

class CompareTableAdapter(
    private val inflater: LayoutInflater
) : BaseListAdapter<CompareTableAdapter.Item, BaseItemViewHolder<CompareTableAdapter.Item>>(
    DiffCallback()
)  {

    companion object

    data class Item(
        override val id: Long,
        val data: TableSimpleItem
    ) : Identifiable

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

    override fun onBindViewHolder(holder: BaseItemViewHolder<Item>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<Item>  {
        // One holder type is used because this adapter does not override getItemViewType.
        return CompareTableRowViewHolder.inflate(
            inflater,
            parent,
            false
        )
    }

    fun submitCompareRows(
        list: List<List<String>>
    ) {
        val items =
            ArrayList<Item>(list.size).apply {
                list.forEachIndexed { index, row ->
                    add(
                        Item(
                            id = index.toLong(), data = TableSimpleItem(
                                false, index, if (row.size >= 5) row.take(5) else row
                            )
                        )
                    )
                }

            }

        // An empty list yields an empty submission, which clears the table.
        submitList(items)
    }
}
