/*
 * Holds one match row for a list: both team names and goal counts, keyed by the caller's itemId.
 */
package com.valberex.mancityapp.android.modelui.mdc

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class LiveScoreViewModel(
    override val itemId: Long,
    val homeTeamName: String,
    val homeTeamScore: Int,
    val awayTeamName: String,
    val awayTeamScore: Int
) : ListItemViewModel
