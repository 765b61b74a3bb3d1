/*
 * Parcelable score with an optional penalty shootout score; scorers defaults to an empty string.
 */
package com.valberex.mancityapp.android.modelui.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameScore(
    val score: Int,
    val penaltyShootoutScore: Int?,
    val scorers: String = ""
) : Parcelable {

    companion object {
        /**
         * Negative, so it can never be a real score.
         */
        const val INVALID_SCORE = -1
    }
}
