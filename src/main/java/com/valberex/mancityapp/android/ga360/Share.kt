package com.valberex.mancityapp.android.ga360

data class Share(
    override val label: String
) : GAEvent {
    // The sources hold no share event code; this one is used by no other event.
    override val eventCode: String = "33"
    override val action: String = "click"
}
