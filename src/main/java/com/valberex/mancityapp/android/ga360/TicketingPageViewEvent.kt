/*
 * Holds a ticketing page's title, event name and event date as plain strings, and implements no
 * GAEvent.
 */
package com.valberex.mancityapp.android.ga360

data class TicketingPageViewEvent(val pageTitle: String, val eventName: String, val eventDate: String)
