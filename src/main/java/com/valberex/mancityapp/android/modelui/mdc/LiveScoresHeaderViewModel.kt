/*
 * Header row for the live scores list, holding a competition crest URL and a date string.
 */
package com.valberex.mancityapp.android.modelui.mdc

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class LiveScoresHeaderViewModel(
    val competitionCrestUrl: String,
    val dateString: String
) : ListItemViewModel {
    /**
     * Constant, so every header instance reports this same id.
     */
    override val itemId: Long = Long.MIN_VALUE
}
