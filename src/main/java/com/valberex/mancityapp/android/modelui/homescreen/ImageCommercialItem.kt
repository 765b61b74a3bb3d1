/*
 * Holds a title, image URL, link URL and position as one immutable ListItem, with no show flag.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.list.ListItem

data class ImageCommercialItem(
    val key: String,
    val title: String,
    val imageUrl: String,
    val url: String,
    val position: Int
) : ListItem
