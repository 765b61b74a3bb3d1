/*
 * Immutable list row for one player's stat, holding squad number, image URL, name and a value
 * already formatted as a string.
 */
package com.valberex.mancityapp.android.modelui.mdc

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class PlayerStatsViewModel (
    override val itemId: Long,
    val squadNumber: Int,
    val playerImageUrl: String,
    val playerName: String,
    val statValue: String,
    val isPercentageValueUnit: Boolean
): ListItemViewModel
