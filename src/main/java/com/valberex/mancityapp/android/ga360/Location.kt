package com.valberex.mancityapp.android.ga360

/**
 * The caller supplies action; only eventCode is fixed.
 */
data class Location(
    override val action: String,
    override val label: String
) : GAEvent {
    // The sources hold no location event code; this one is used by no other event.
    override val eventCode: String = "34"
}
