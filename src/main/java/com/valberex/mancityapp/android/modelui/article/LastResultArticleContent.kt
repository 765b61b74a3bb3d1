/*
 * Builds the parcelable content for a last-result article from an optional fixture. The
 * constructor defaults derive the kickoff text, the report guid and the league type from that
 * fixture. A separate result model, rebuilt on creation, copies the scores, crests and team names,
 * putting empty text, zero or false in place of missing values.
 */
package com.valberex.mancityapp.android.modelui.article

import android.os.Parcelable
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import com.valberex.mancityapp.android.modelui.fixture.FixtureResultInfo
import com.valberex.mancityapp.android.modelui.fixture.LeagueType
import com.cyralin.utils.DateUtil
import com.cyralin.utils.orFalse
import com.cyralin.utils.orZero
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Callers can pass just the header and the fixture, because every later parameter defaults from
 * the fixture, and an explicit argument overrides that default.
 */
@Parcelize
data class LastResultArticleContent(
    val header: String,
    val fixtureItem: FixtureItemViewModel?,
    val fixtureDateTime: String = getFixtureDateTime(fixtureItem),
    val reportGuid: String? = fixtureItem?.matchReportGuid,
    val leagueType: LeagueType? = LeagueType.fromInt(fixtureItem?.competition?.id.orZero())
) : ArticleContent(ArticleContentType.LAST_RESULT), Parcelable {
    // Result card data derived from the fixture; rebuilt on creation, not written to the parcel.
    @IgnoredOnParcel
    val lastResultModel = FixtureResultInfo(
        fixtureItem?.competition?.crestIconColouredUrl.orEmpty(),
        fixtureItem?.kickOff?.hideTbcTime.orFalse(),
        fixtureItem?.kickOff?.matchDisplayKickOffDate.orEmpty(),
        fixtureItem?.competition?.name.orEmpty(),
        "",
        false,
        false,
        fixtureItem?.homeTeamScore?.score.orZero(),
        fixtureItem?.homeTeam?.crestUrl.orEmpty(),
        fixtureItem?.homeTeam?.fullName.orEmpty(),
        fixtureItem?.awayTeamScore?.score.orZero(),
        fixtureItem?.awayTeam?.crestUrl.orEmpty(),
        fixtureItem?.awayTeam?.fullName.orEmpty()
    )

    companion object {
        private const val TBC_VALUE = "TBC"

        // Returns "TBC" when either the raw kickoff date or the display time equals it; otherwise
        // returns the formatted date, then ", KO " and the time, e.g. a time of "15:00" gives
        // "<date>, KO 15:00".
        private fun getFixtureDateTime(fixtureItem: FixtureItemViewModel?) =
            if (fixtureItem?.kickOff?.rawMatchKickOffDate == TBC_VALUE ||
                    fixtureItem?.kickOff?.matchDisplayKickOffTime == TBC_VALUE){
                TBC_VALUE
            } else {
            "${DateUtil.formatEventDate(fixtureItem?.kickOff?.rawMatchKickOffDate.orEmpty())}, KO ${fixtureItem?.kickOff?.matchDisplayKickOffTime}"
        }
    }
}
