/*
 * Builds the flat list for one team's line-up. The optional switch header comes first. It is
 * followed by either a no-items row, or a starting-eleven title, the players, a substitutes header
 * and the substitutes.
 */
package com.valberex.mancityapp.android.mdc.helper

import com.valberex.mancityapp.android.mdc.R
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.modelui.list.LineUpsStartingElevenTitleHeaderListItem
import com.valberex.mancityapp.android.modelui.list.LineUpsSubstitutesHeaderListItem
import com.valberex.mancityapp.android.modelui.list.NoItemsListItemViewModel
import com.valberex.mancityapp.android.modelui.mdc.LineUpsTeam

class LineUpsHeaderHelper : BaseHeaderHelper() {

    fun buildLineUpsItems(team: LineUpsTeam): List<ListItemViewModel> {
        val items = mutableListOf<ListItemViewModel>()
        getSwitchHeader()?.let {
            items.add(it)
        }

        // Emptiness is judged only by players, so a team with substitutes but no players still
        // gets just the no-items row.
        if (team.players.isEmpty()) {
            items.add(
                    NoItemsListItemViewModel(
                            noItemsTextResId = R.string.match_day_custom_line_ups_no_items_label
                    )
            )
        } else {
            items.add(LineUpsStartingElevenTitleHeaderListItem(
                    teamName = team.teamName,
                    clubCrestUrl = team.crestUrl
            ))
            // With a switch header, 11 players and 5 substitutes, the list has 1 + 1 + 11 + 1 + 5
            // = 19 items.
            items.addAll(team.players)

            items.add(LineUpsSubstitutesHeaderListItem())
            items.addAll(team.substitutes)
        }

        // toList returns a read-only list, so callers cannot add to the builder's list.
        return items.toList()
    }
}
