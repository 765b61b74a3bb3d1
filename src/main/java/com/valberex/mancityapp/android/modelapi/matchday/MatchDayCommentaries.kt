/*
 * Holds one page of commentary items, its page number and whether more pages follow.
 */
package com.valberex.mancityapp.android.modelapi.matchday

data class MatchDayCommentaries(
        val commentator: MatchDayCommentator?,
        val items: List<MatchDayCommentaryItem>?,
        val currentPage: Int,
        val hasLoadMore: Boolean
)
