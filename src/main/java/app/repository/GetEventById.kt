/*
 * Loads one event by id, attaches the tickets that loadTickets returns for that id, and wraps the
 * resulting UserEvent in Success without catching errors.
 */
package app.repository

import app.dao.ticket.toEventWithTickets
import app.events3.UserEvent
import domain.ApiResult
import domain.DefaultRepository

internal suspend fun LocalRepository.getEventById(
    eventId: String
): ApiResult<UserEvent, DefaultRepository> = with(this) {
    log("Returning event with id $eventId.")
    val entity = eventDao.getEventById(eventId).toEventWithTickets(loadTickets(eventId))
    ApiResult.Success(entity)
}
