/*
 * Statistics a player list can rank by; only PASS_ACCURACY is flagged as a percentage.
 */
package com.valberex.mancityapp.android.modelui.mdc

enum class PlayerStatListType(val isPercentageUnit: Boolean) {
    PASS_ACCURACY(true), TOTAL_PASSES(false), TOUCHES(false), SHOTS(false), TACKLES_WON(false)
}
