/*
 * Immutable pairing of a set of subscription strings, duplicates removed by the set, with a
 * project id.
 */
package com.valberex.mancityapp.android.modelui.config

data class AppSettings(
    val subscriptionSet: Set<String>,
    val clarityProjectId: String
)
