/*
 * A list row that carries a commentator name, and its id follows that name.
 */
package com.valberex.mancityapp.android.modelui.list

data class CommentarySwitchHeaderListItem(
    var commentator: String
) : ListItem
