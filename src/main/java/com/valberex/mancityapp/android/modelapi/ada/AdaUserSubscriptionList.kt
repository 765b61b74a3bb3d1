/*
 * Pairs an id with a list of the user's subscriptions.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaUserSubscriptionList(
    val id: String,

    val subscriptions: List<AdaUserSubscription>
)
