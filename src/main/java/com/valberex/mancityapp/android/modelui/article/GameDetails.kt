/*
 * Parcelable bundle of one game's fixture item, kick-off text and the home and away scores; unlike
 * the content types beside it, it is not an ArticleContent.
 */
package com.valberex.mancityapp.android.modelui.article

import android.os.Parcelable
import com.valberex.mancityapp.android.modelui.common.GameScore
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameDetails(
    val fixtureItem: FixtureItemViewModel,
    val kickOff: String,
    val homeTeamScore: GameScore,
    val awayTeamScore: GameScore
) : Parcelable
