/*
 * Wraps a favourite-teams string as a list item whose id is that string's hash code.
 */
package com.valberex.mancityapp.android.homescreen.viewmodel

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class FavouriteTeamsListItemViewModel(
    private val favouriteTeams: String,
) : ListItemViewModel {
    override val itemId: Long = favouriteTeams.hashCode().toLong()
}
