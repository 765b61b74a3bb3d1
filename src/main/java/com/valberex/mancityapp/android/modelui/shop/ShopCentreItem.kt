/*
 * Immutable shop entry usable as a list item, overriding itemId from ListItemViewModel.
 */
package com.valberex.mancityapp.android.modelui.shop

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class ShopCentreItem(
    override val itemId: Long,
    val promoKey: String,
    val title: String,
    val imageUrl: String,
    val url: String
) : ListItemViewModel
