/*
 * Maps each list entry to a view type and picks the bind call by holder class, for subclasses that
 * supply the holder factory. getItemViewType turns the entry's class into 1, 2 or 3. For ads, the
 * isCityPlus flag decides between 2 and 3. The subclass factory turns that number into a holder,
 * and onBindViewHolder chooses its bind call from the holder's class.
 */
package com.valberex.mancityapp.android.article.adapter

import android.view.ViewGroup
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel
import com.valberex.mancityapp.android.modelui.article.NativeAdListItemViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.ui.recyclerview.RecyclerViewAdapter
import com.cyralin.ui.recyclerview.RecyclerViewHolder

/**
 * Base adapter for article list displaying a list of articles and ads
 */
abstract class ArticleListAdapter(
    viewHolderFactory: (parent: ViewGroup, viewType: Int) -> RecyclerViewHolder
) : RecyclerViewAdapter<ListItemViewModel>(viewHolderFactory) {

    /**
     * Example: a NativeAdListItemViewModel with isCityPlus true yields 3. Any entry that is
     * neither an article nor a native ad throws, so the list must hold only those two kinds.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getCurrentList()[position]

        return when (item) {
            is ArticleItemViewModel -> ARTICLE_TYPE
            is NativeAdListItemViewModel -> {
                when (getCurrentList()[position].let { it as NativeAdListItemViewModel }.isCityPlus) {
                    true -> NATIVE_AD_TYPE_CITY_PLUS
                    false -> NATIVE_AD_TYPE
                }
            }
            else -> throw IllegalStateException("Invalid item view type: ${item.javaClass.name}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Ad holders never reach super, so the entry at position is not handed to them. A plain ad
        // holder binds with false and a city-plus one with true.
        when (holder) {
            is NativeAdViewHolder -> holder.setCityPlus(false)
            is NativeCityPlusAdViewHolder -> holder.setCityPlus()
            else -> super.onBindViewHolder(holder, position)
        }
    }

    companion object {
        private const val ARTICLE_TYPE = 1
        private const val NATIVE_AD_TYPE = 2
        private const val NATIVE_AD_TYPE_CITY_PLUS = 3
    }
}
