/*
 * Carries a league table view model as a parcelable article block of league-table type.
 */
package com.valberex.mancityapp.android.modelui.article

import com.valberex.mancityapp.android.modelui.fixture.LeagueTableViewModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TableArticleContent(
    val table: LeagueTableViewModel
) : ArticleContent(ArticleContentType.LEAGUE_TABLE)
