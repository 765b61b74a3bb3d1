/*
 * Turns the shared list of shop centre models into RecyclerView rows. Only ShopCentreItem models
 * are accepted: getItemViewType maps them to view type 1, and the companion factory inflates the
 * shop centre row layout for that type. Every bind also passes the bound item to
 * itemViewedListener.
 */
package com.valberex.mancityapp.android.shop.adapter

import android.view.ViewGroup
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.modelui.shop.ShopCentreItem
import com.valberex.mancityapp.android.shop.R as AppResources
import com.cyralin.ui.recyclerview.RecyclerViewAdapter
import com.cyralin.ui.recyclerview.RecyclerViewHolder

class ShopCentreListAdapter :
    RecyclerViewAdapter<ListItemViewModel>(::createViewHolder) {

    /**
     * Called with the bound item as receiver each time a row binds. Leaving it null turns this
     * reporting off.
     */
    var itemViewedListener: (ShopCentreItem.() -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        val model = getCurrentList()[position]
        // Shop centre items are the only supported view type
        return when (model) {
            is ShopCentreItem -> 1
            else -> throw IllegalArgumentException("Unknown view type for ${model::class}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The warning is logged when the position has no model, when the model is not a
        // ShopCentreItem, or when no listener is set, because `?.invoke` then yields null.
        getCurrentList().getOrNull(position)
            .let { it as? ShopCentreItem }
            ?.let { itemViewedListener?.invoke(it) }
            ?: McLog.logWarning("Could not log viewPromotion item at position: $position")
    }

    companion object {
        private fun createViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerViewHolder = when (viewType) {
            // Type 1 must match the value getItemViewType returns for ShopCentreItem. Any other
            // type throws.
            1 -> RecyclerViewHolder(AppResources.layout.item_list_shop_centre, parent)
            else -> throw Exception("Wrong item type in ${Companion::class.java.canonicalName}")
        }
    }
}
