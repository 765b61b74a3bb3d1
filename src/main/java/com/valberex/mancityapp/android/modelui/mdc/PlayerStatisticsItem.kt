/*
 * Carries one player's match statistics as display strings. @Parcelize generates the Parcelable
 * code from the constructor properties, so an instance can be put into a Bundle or Intent.
 * getValueForListType picks the field that matches a PlayerStatListType, so one list layout can
 * show any of those statistics.
 */
package com.valberex.mancityapp.android.modelui.mdc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerStatisticsItem(
    val optaId: Long,
    val thumbnailUrl: String?,
    val imageUrl: String?,
    val name: String,
    val squadNumber: Int,
    val saves: String,
    val passAccuracy: String,
    val totalPasses: String,
    val tacklesWon: String,
    val touches: String,
    val shots: String,
    val shotAccuracy: String,
    val goals: String,
    val assists: String,
    val isGoalkeeper: Boolean
) : Parcelable {
    /**
     * The when is exhaustive over the enum, so a new PlayerStatListType will not compile until it
     * gets a branch here.
     */
    fun getValueForListType(listType: PlayerStatListType): String {
        return when (listType) {
            PlayerStatListType.PASS_ACCURACY -> this.passAccuracy
            PlayerStatListType.TOTAL_PASSES -> this.totalPasses
            PlayerStatListType.TOUCHES -> this.touches
            PlayerStatListType.SHOTS -> this.shots
            PlayerStatListType.TACKLES_WON -> this.tacklesWon
        }
    }
}
