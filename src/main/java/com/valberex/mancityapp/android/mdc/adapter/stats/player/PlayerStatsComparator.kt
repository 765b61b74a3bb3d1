/*
 * Sorts player stat rows by the single stat chosen by statType, highest first. Values are strings;
 * "-" ranks below every number, so those rows end up last.
 */
package com.valberex.mancityapp.android.mdc.adapter.stats.player

import com.valberex.mancityapp.android.modelui.mdc.PlayerStatListType
import com.valberex.mancityapp.android.modelui.mdc.PlayerStatisticsItem

/**
 * Helps compare two items in player stats list
 * @param statType selected statistics list type
 */
class PlayerStatsComparator(
    private val statType: PlayerStatListType
) : Comparator<PlayerStatisticsItem> {

    /**
     * Any value that is neither "-" nor an integer makes toInt throw. Example: "12" vs "7" gives
     * 1.
     */
    private fun compareStatValues(statValue1: String, statValue2: String) = when {
        statValue1 == "-" && statValue2 == "-" -> 0
        statValue1 == "-" -> -1
        statValue2 == "-" -> 1
        else -> statValue1.toInt().compareTo(statValue2.toInt())
    }
    
    /**
     * Arguments are swapped, giving descending order: a.shots "3", b.shots "5" gives
     * compareStatValues("5", "3") = 1, so b comes first.
     */
    override fun compare(a: PlayerStatisticsItem, b: PlayerStatisticsItem): Int {
        // Has no else, so adding a new PlayerStatListType needs a branch here before it compiles.
        return when (statType) {
            PlayerStatListType.PASS_ACCURACY ->
                compareStatValues(b.passAccuracy, a.passAccuracy)
            PlayerStatListType.TOTAL_PASSES ->
                compareStatValues(b.totalPasses, a.totalPasses)
            PlayerStatListType.TOUCHES ->
                compareStatValues(b.touches, a.touches)
            PlayerStatListType.SHOTS ->
                compareStatValues(b.shots, a.shots)
            PlayerStatListType.TACKLES_WON ->
                compareStatValues(b.tacklesWon, a.tacklesWon)
        }
    }
}
