/*
 * Carries a promo's key, title, image url, target url and position as a list item compared by
 * value.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class HomeScreenContextualPromoItemViewModel(
    override val itemId: Long,
    val key: String,
    val title: String,
    val imageUrl: String,
    val url: String,
    val position: Int
) : ListItemViewModel
