/*
 * Feeds rows of strings to a RecyclerView table, one Item per row keyed by its index, all bound by
 * TransformTableViewHolder. Each TableTransformItem carries its row index, its cells and the
 * shared list of titles. This lets the holder render a row together with the column titles,
 * without any separate header row.
 */
package com.valberex.mancityapp.android.article.view.tables.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.valberex.mancityapp.android.article.model.TableTransformItem
import com.valberex.mancityapp.android.article.view.tables.viewholder.TransformTableViewHolder
import com.cyralin.ui.adapter.BaseItemViewHolder
import com.cyralin.ui.adapter.BaseListAdapter
import com.cyralin.ui.adapter.Identifiable

class TransformTableAdapter(
    private val inflater: LayoutInflater
) : BaseListAdapter<TransformTableAdapter.Item, BaseItemViewHolder<TransformTableAdapter.Item>>(
    DiffCallback()
)  {

    data class Item(
        override val id: Long,
        val data: TableTransformItem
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
        return TransformTableViewHolder.inflate(
            inflater,
            parent,
            false
        )
    }

    fun submitTransformRows(
        list: List<List<String>>,
        titlesList : List<String>
    ) {

        val items =
            ArrayList<Item>(list.size).apply {
                // The same titlesList reference is placed into every item, so each row sees the
                // same titles.
                list.forEachIndexed { index, items ->
                    add(
                        Item(
                            id = index.toLong(), data = TableTransformItem(
                                index,items,titlesList
                            )
                        )
                    )
                }

            }

        // Because ids are indices, a resubmitted row at an unchanged position is matched to the
        // old one and rebound only if its cells or titles differ.
        submitList(items)
    }

}
