/*
 * A header row that holds a literal title and a string resource id, both defaulted.
 */
package com.valberex.mancityapp.android.modelui.list

data class TitleHeaderListItem(
    val title: String = "",
    val titleResId: Int = 0
) : ListItem
