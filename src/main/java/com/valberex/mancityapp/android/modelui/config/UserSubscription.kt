/*
 * One subscription record: identifier, display name, free-text type, and whether it is current.
 */
package com.valberex.mancityapp.android.modelui.config

data class UserSubscription(
    val id: String,
    val name: String,
    val type: String,
    val isCurrent: Boolean
)
