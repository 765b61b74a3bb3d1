/*
 * An empty-state list row that names its message by resource id.
 */
package com.valberex.mancityapp.android.modelui.list

data class NoItemsListItem(
    val noItemsTextResId: Int
) : ListItem
