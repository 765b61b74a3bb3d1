/*
 * Describes an image-and-article card in the live and upcoming section, including its link, date,
 * title and styling resources.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class LiveAndUpcomingImageViewModel(
    val imageUrl: String,
    val linkUrl: String,
    val dateText: String,
    val articleTitle: String,
    val borderResId: Int,
    val bottomGradientResId: Int
) : ListItemViewModel {
    /**
     * Shared constant ID; since it is declared in the body, equality compares only the constructor
     * values.
     */
    override val itemId: Long = Long.MIN_VALUE
}
