/*
 * Holds a title, image URL, link URL, show flag and position as one immutable ListItem, compared
 * by value.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.list.ListItem

data class ContextualPromoItem(
    val key: String,
    val title: String,
    val imageUrl: String,
    val url: String,
    val shouldShow: Boolean,
    val position: Int
) : ListItem
