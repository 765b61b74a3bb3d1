/*
 * Holds an optional heading and an optional list of live-and-upcoming entries.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaLiveAndUpcoming(
    val heading: String?,
    val items: List<AdaLiveAndUpcomingItem>?
)
