/*
 * Wraps live-score items in a header showing the competition crest and kick-off date, or shows a
 * single no-items row when there are none. The header values come from setHeaderInfo, so that call
 * must come before buildScoresItems. Otherwise the header is built with empty strings.
 */
package com.valberex.mancityapp.android.mdc.helper

import com.valberex.mancityapp.android.mdc.R
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.modelui.list.NoItemsListItemViewModel
import com.valberex.mancityapp.android.modelui.mdc.LiveScoresHeaderViewModel

class ScoresHeaderHelper {

    /**
     * Both fields stay empty until setHeaderInfo runs.
     */
    private var competitionCrestUrl: String = ""
    private var matchKickOffDate: String = ""

    fun buildScoresItems(items: List<ListItemViewModel>): List<ListItemViewModel> {
        val scoresItems = mutableListOf<ListItemViewModel>()
        if (items.isEmpty()) {
            val noItemsListItemViewModel = NoItemsListItemViewModel(
                noItemsTextResId = R.string.match_day_custom_live_scores_no_items_label
            )
            scoresItems.add(noItemsListItemViewModel)
        } else {
            // The values are read at build time, so a later setHeaderInfo call affects only the
            // next build and not lists already returned.
            val liveScoresHeaderViewModel = LiveScoresHeaderViewModel(competitionCrestUrl, matchKickOffDate)
            scoresItems.add(liveScoresHeaderViewModel)
            scoresItems.addAll(items)
        }

        return scoresItems.toList()
    }

    fun setHeaderInfo(competitionCrestUrl: String, matchDisplayKickOffDate: String) {
        this.competitionCrestUrl = competitionCrestUrl
        matchKickOffDate = matchDisplayKickOffDate
    }
}
