package com.valberex.mancityapp.android.ga360

/**
 * A ticketing page that counts as a button press; its page name is the button label.
 */
data class TicketingButtonEvent(val pageName: String, val eventName: String, val eventDate: String) {
    val buttonLabel: String get() = pageName
}
