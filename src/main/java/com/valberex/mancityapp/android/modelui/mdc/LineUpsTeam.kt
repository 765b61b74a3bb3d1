/*
 * Groups one team's starters and substitutes with its name, crest URL and opponent flag.
 */
package com.valberex.mancityapp.android.modelui.mdc

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LineUpsTeam(
    val teamName: String,
    val crestUrl: String,
    val isOpponent: Boolean,
    val players: List<LineUpsPlayer>,
    val substitutes: List<LineUpsPlayer>
) : Parcelable {

    /**
     * Rebuilt on each access with starters first, and left out of the parcel.
     */
    @IgnoredOnParcel
    val allPlayers: List<LineUpsPlayer>
        get() = players + substitutes
}
