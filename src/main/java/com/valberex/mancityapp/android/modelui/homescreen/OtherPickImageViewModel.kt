/*
 * Describes one promo as an image URL and a link URL.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class OtherPickImageViewModel(
    val imageUrl: String,
    val linkUrl: String,
) : ListItemViewModel {
    /**
     * Every instance has this same itemId.
     */
    override val itemId: Long = Long.MIN_VALUE
}
