/*
 * Holds a fixture's kick-off time, adjusted and postponed details and TBC display flags; every
 * field is nullable.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaKickOff(
        val kickOff: String?,
        val adjustedKickOff: AdaAdjustedKickOff?,
        val postponed: AdaPostponed?,
        val hideTbcDate: Boolean?,
        val hideTbcTime: Boolean?
)
