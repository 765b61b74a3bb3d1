/*
 * Binds a page of other picks whose item clicks go to itemClickAction instead of the click
 * listener passed to bind. On every bind, the layout's binding receives a new
 * IListItemClickListener.
 */
package com.valberex.mancityapp.android.homescreen.adapter

import android.view.ViewGroup
import com.valberex.mancityapp.android.homescreen.R
import com.valberex.mancityapp.android.homescreen.databinding.ItemListOtherPicksPageBinding
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.ui.recyclerview.IListItemClickListener
import com.cyralin.ui.recyclerview.IOnViewHolderClickListener
import com.cyralin.ui.recyclerview.RecyclerViewHolder

class OtherPicksPageViewHolder(parent: ViewGroup) : RecyclerViewHolder(R.layout.item_list_other_picks_page, parent) {

    var itemClickAction: ((ListItemViewModel) -> Unit)? = null

    override fun bind(viewModel: ListItemViewModel, clickListener: IOnViewHolderClickListener?) {
        super.bind(viewModel, null)

        (binding as ItemListOtherPicksPageBinding).let { bind ->

            bind.setItemClickListener(object: IListItemClickListener {
                override fun onItemClick(listItem: ListItemViewModel) {
                    // itemClickAction is read when a click happens, so it can be assigned after
                    // binding, and while it is null, clicks are ignored.
                    itemClickAction?.run { invoke(listItem) }
                }
            })
        }
    }
}
