/*
 * Makes an article-header row react to taps only on its title text, not on the whole row, by
 * clearing the root's click listener after the base bind.
 */
package com.valberex.mancityapp.android.homescreen.adapter

import android.view.ViewGroup
import com.valberex.mancityapp.android.homescreen.databinding.ItemListHomescreenArticleHeaderBinding
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.ui.recyclerview.IOnViewHolderClickListener
import com.cyralin.ui.recyclerview.RecyclerViewHolder

class HomeScreenArticleHeaderViewHolder(layoutId: Int, parent: ViewGroup) : RecyclerViewHolder(layoutId, parent) {

    override fun bind(viewModel: ListItemViewModel, clickListener: IOnViewHolderClickListener?) {
        // Must come first, so that whatever listener the base bind leaves on the root is then
        // cleared.
        super.bind(viewModel, clickListener)
        binding.root.setOnClickListener(null) //prevent click for item root
        (binding as ItemListHomescreenArticleHeaderBinding).titleText.setOnClickListener {
            onClick()
        }
    }
}
