/*
 * Removes an event's tickets in two steps: it deletes each ticket's custom fields by ticket id,
 * then the tickets. The ticket list must be read before the tickets are deleted.
 */
package app.repository

import domain.ApiResult
import domain.DefaultRepository

internal suspend fun LocalRepository.deleteTicketsForEvent(
    eventId: String
): ApiResult<Unit, DefaultRepository> = with(this) {
    log("Deleting all tickets for event with id '$eventId'.")
    val tickets = ticketDao.getTicketsByEventId(eventId)
    tickets.forEach { ticket ->

        customFieldDao.deleteByTicketId(ticket.id)
    }
    ticketDao.deleteByEventId(eventId)
    ApiResult.Success(Unit)
}
