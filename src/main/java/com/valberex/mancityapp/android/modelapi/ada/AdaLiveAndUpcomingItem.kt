/*
 * Common contract that lets fixture and image entries share one list.
 */
package com.valberex.mancityapp.android.modelapi.ada

interface AdaLiveAndUpcomingItem {
    val linkUrl: String?
    val dateAvailable: String?
}
