/*
 * A competition header row with a crest URL and date text, and it is not Parcelable.
 */
package com.valberex.mancityapp.android.modelui.mdc

import com.valberex.mancityapp.android.modelui.list.ListItem

data class LiveScoresCompetitionHeader(
    val competitionCrestUrl: String,
    val dateString: String
) : ListItem
