/*
 * Header list item carrying a commentator name and a fixed id.
 */
package com.valberex.mancityapp.android.modelui.list

data class CommentaryHeaderListItem (val commentator : String) : ListItemViewModel {
    override val itemId: Long = Long.MIN_VALUE
}
