/*
 * Parcelable pair that holds the home team's and the away team's line-ups.
 */
package com.valberex.mancityapp.android.modelui.mdc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LineUps(
    val homeTeam: LineUpsTeam,
    val awayTeam: LineUpsTeam
) : Parcelable
