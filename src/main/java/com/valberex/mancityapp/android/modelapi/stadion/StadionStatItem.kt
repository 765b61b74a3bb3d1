/*
 * Holds one stat and its text value; Gson sets id to null when the stat name is not recognised.
 */
package com.valberex.mancityapp.android.modelapi.stadion

data class StadionStatItem(
    val id: StadionStatType?,
    val value: String
)
