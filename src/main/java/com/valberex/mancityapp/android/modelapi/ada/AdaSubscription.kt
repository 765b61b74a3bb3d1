/*
 * Holds a subscription's name, optional labels and list of tiers, each of them nullable.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaSubscription(
    val labels: Labels?,
    val name: String?,
    val tiers: List<Tier>?
)
