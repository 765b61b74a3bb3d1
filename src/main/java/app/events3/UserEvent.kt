/*
 * Holds one of the user's events as plain values: identifiers, name, several date strings, venue
 * and hall, minute and ticket counts, three image URLs and optional tickets.
 */
package app.events3

import app.tickets2.UserTicket

data class UserEvent(
    val id: String,
    val localId: Int,
    val name: String?,
    val eventDate: String?,
    val eventDateUtc: String?,
    val associatedDate: String?,
    val formattedDate: String?,
    val nameAndDate: String?,
    val eventDetails: String?,
    val venueName: String?,
    val hallName: String?,
    val showMinutes: Int,
    val numberOfTickets: Int,
    val image1Url: String?,
    val image2Url: String?,
    val image3Url: String?,
    val allDayEvent: Boolean?,
    val tickets: List<UserTicket>?
)
