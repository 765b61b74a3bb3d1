/*
 * Builds the parcelable next-fixture article block, deriving each display field from one optional
 * fixture through constructor defaults, which run in parameter order. The companion helpers build
 * the kick-off line and the stacked team names. A null fixture gives empty texts, a league looked
 * up by id 0, and false for in-progress.
 */
package com.valberex.mancityapp.android.modelui.article

import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import com.valberex.mancityapp.android.modelui.fixture.LeagueType
import com.cyralin.utils.DateUtil
import com.cyralin.utils.orFalse
import com.cyralin.utils.orZero
import kotlinx.parcelize.Parcelize

@Parcelize
data class NextFixtureArticleContent(
    val header: String,
    val fixtureItem: FixtureItemViewModel?,
    val additionalText: String = fixtureItem?.ticketInfo?.noticeText ?: "",
    val buttonContent: String = fixtureItem?.ticketInfo?.buyTicketsText ?: "",
    val fixtureDateTime: String = getFixtureDateTime(fixtureItem),
    val teamsTitle: String = getTeamsTitle(fixtureItem),
    val leagueType: LeagueType? = LeagueType.fromInt(fixtureItem?.competition?.id.orZero()),
    val isGameInProgress: Boolean = fixtureItem?.isGameInProgress().orFalse()
) : ArticleContent(ArticleContentType.NEXT_FIXTURE) {

    companion object {
        private const val TBC_VALUE = "TBC"

        private fun getFixtureDateTime(fixtureItem: FixtureItemViewModel?): String {
            val kickOff = fixtureItem?.kickOff
            return when {
                // If either the raw date or the display time is "TBC", the whole line becomes
                // "TBC". Otherwise a time of "15:00" gives "<formatted date>, KO 15:00".
                kickOff?.rawMatchKickOffDate == TBC_VALUE || kickOff?.matchDisplayKickOffTime == TBC_VALUE -> TBC_VALUE
                else -> {
                    "${DateUtil.formatEventDate(kickOff?.rawMatchKickOffDate.orEmpty())}, KO ${kickOff?.matchDisplayKickOffTime}"
                }
            }
        }

        /**
         * Each name is uppercased and the two sit on separate lines, as "HOME\nv AWAY". A missing
         * team leaves its slot empty.
         */
        private fun getTeamsTitle(fixtureItem: FixtureItemViewModel?): String =
            "${fixtureItem?.homeTeam?.fullName.orEmpty().uppercase()}\nv ${fixtureItem?.awayTeam?.fullName.orEmpty().uppercase()}"
    }
}
