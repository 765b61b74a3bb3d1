/*
 * Describes one broadcaster by name, logo URL and country, each nullable.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaBroadcasterItem(
    val name: String?,
    val logoUrl: String?,
    val country: String?
)
