/*
 * Builds the holders for the large article list from the base adapter's view type numbers. Type 1
 * gives a large article row, and types 2 and 3 give a large native ad row wrapped in its own
 * NativeAdBindingManager. The type numbers are redeclared here and must equal the base adapter's
 * 1, 2 and 3, or entries get the wrong holder or reach the throwing branch.
 */
package com.valberex.mancityapp.android.article.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valberex.mancityapp.android.ads.NativeAdBindingManager
import com.valberex.mancityapp.android.article.R as ArticleResources
import com.cyralin.ui.recyclerview.RecyclerViewHolder

/**
 * Adapter for displaying big icons of articles
 */
class LargeArticleListAdapter : ArticleListAdapter(::createViewHolder) {

    companion object {

        /**
         * Lives in the companion so the class header can pass it as ::createViewHolder. Any other
         * type number throws a plain Exception naming this companion.
         */
        private fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder = when (viewType) {
            ARTICLE_TYPE -> RecyclerViewHolder(ArticleResources.layout.item_list_article_large, parent)
            NATIVE_AD_TYPE -> {
                // attachToParent is false because the RecyclerView adds the row itself. The !!
                // turns a null binding into a NullPointerException.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    ArticleResources.layout.item_list_native_ad_large,
                    parent,
                    false
                )!!
                NativeAdViewHolder(
                    NativeAdBindingManager(
                        binding,
                        parent.context
                    )
                )
            }
            // Inflates the same large ad layout as type 2; only the holder class differs, and that
            // class alone makes binding pass true.
            NATIVE_AD_TYPE_CITY_PLUS -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    ArticleResources.layout.item_list_native_ad_large,
                    parent,
                    false
                )!!
                NativeCityPlusAdViewHolder(
                    NativeAdBindingManager(
                        binding,
                        parent.context
                    )
                )
            }
            else -> throw Exception("Wrong item type in ${LargeArticleListAdapter.Companion::class.java.canonicalName}")
        }

        private const val ARTICLE_TYPE = 1
        private const val NATIVE_AD_TYPE = 2
        private const val NATIVE_AD_TYPE_CITY_PLUS = 3
    }
}
