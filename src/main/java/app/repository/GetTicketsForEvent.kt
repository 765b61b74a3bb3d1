/*
 * Returns the tickets that loadTickets finds for one event, logs their count, and wraps them in
 * Success.
 */
package app.repository

import app.tickets2.UserTicket
import domain.ApiResult
import domain.DefaultRepository

internal suspend fun LocalRepository.getTicketsForEvent(
    eventId: String
): ApiResult<List<UserTicket>, DefaultRepository> = with(this) {
    val tickets = loadTickets(eventId)
    log("Returning all (${tickets.size}) tickets for event with id '$eventId'.")
    ApiResult.Success(tickets)
}
