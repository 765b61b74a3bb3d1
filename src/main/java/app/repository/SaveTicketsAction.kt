package app.repository

import app.tickets2.UserTicket
import domain.ApiResult
import domain.DefaultRepository

/**
 * Action to save tickets for a specific event in the local database.
 *
 * @property tickets The list of tickets to save.
 * @property eventId The ID of the event associated with the tickets.
 */
internal class SaveTicketsAction(
    private val store: LocalRepository,
    private val tickets: List<UserTicket>,
    private val eventId: String
) {
    /**
     * Executes this action.
     */
    suspend operator fun invoke(): ApiResult<Unit, DefaultRepository> {
        store.log("Saving ${tickets.size} tickets for event with id '$eventId'.")
        // Unlike SaveEventsAction, nothing is deleted by event id first. An empty list still logs
        // zero and returns Success.
        store.storeTickets(
            tickets = tickets,
            eventId = eventId,
        )

        return ApiResult.Success(Unit)
    }
}
