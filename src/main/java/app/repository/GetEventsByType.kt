/*
 * Lists the events of one type and attaches each event's tickets. It uses the same FUTURE-to-0 and
 * PAST-to-1 codes as deleteEventsByType.
 */
package app.repository

import app.dao.ticket.toEventWithTickets
import app.events3.EventType
import app.events3.UserEvent
import domain.ApiResult
import domain.DefaultRepository

internal suspend fun LocalRepository.getEventsByType(
    type: EventType
): ApiResult<List<UserEvent>, DefaultRepository> = with(this) {
    val typeCode = when (type) {
        EventType.FUTURE -> 0
        EventType.PAST -> 1
    }
    // Tickets are loaded once per event, so three events mean three loadTickets calls.
    val events = eventDao.getEventsByType(typeCode).map { event ->
        val tickets = loadTickets(event.id)
        event.toEventWithTickets(tickets)
    }
    log("Returning all events (${events.size}) of type $type.")
    ApiResult.Success(events)
}
