/*
 * Turns a stored event and a ticket list supplied by the caller into a UserEvent; no tickets are
 * loaded here.
 */
package app.dao.ticket

import app.events3.UserEvent
import app.tickets2.UserTicket

/**
 * primaryKey and eventType are not passed on. numberOfTickets is copied from the entity rather
 * than counted from tickets, so the two can differ.
 */
fun EventEntity.toEventWithTickets(tickets: List<UserTicket>): UserEvent {
    return UserEvent(
        id = id,
        localId = localId,
        name = name,
        eventDate = eventDate,
        eventDateUtc = eventDateUtc,
        associatedDate = associatedDate,
        formattedDate = formattedDate,
        nameAndDate = nameAndDate,
        eventDetails = eventDetails,
        venueName = venueName,
        hallName = hallName,
        showMinutes = showMinutes,
        numberOfTickets = numberOfTickets,
        image1Url = image1Url,
        image2Url = image2Url,
        image3Url = image3Url,
        allDayEvent = allDayEvent,
        tickets = tickets
    )
}
