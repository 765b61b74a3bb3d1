package app.repository

import app.dao.ticket.EventEntity
import app.events3.EventType
import app.events3.UserEvent
import domain.ApiResult
import domain.DefaultRepository

/**
 * Action to save events in the local database.
 * For each event, it saves the event data and its associated tickets.
 * The events are inserted with the specified type.
 *
 * @property events The list of events to save.
 * @property eventType The type of the events to save.
 */
internal class SaveEventsAction(
    private val store: LocalRepository,
    private val events: List<UserEvent>,
    private val eventType: EventType
) {
    /**
     * Executes this action.
     */
    suspend operator fun invoke(): ApiResult<Unit, DefaultRepository> {
        store.log("Saving ${events.size} events of type $eventType.")
        // Stored code: Cancelled is 0, Scanned is 1. Readers must decode with the same numbers.
        // The exhaustive when stops compiling if a new EventType is added.
        val eventTypeInt = when (eventType) {
            EventType.FUTURE -> 0
            EventType.PAST -> 1
        }
        events.forEach { event ->
            store.eventDao.insert(
                EventEntity(
                    primaryKey = 0,
                    id = event.id,
                    localId = event.localId,
                    name = event.name,
                    eventDate = event.eventDate,
                    eventDateUtc = event.eventDateUtc,
                    associatedDate = event.associatedDate,
                    formattedDate = event.formattedDate,
                    nameAndDate = event.nameAndDate,
                    eventDetails = event.eventDetails,
                    venueName = event.venueName,
                    hallName = event.hallName,
                    showMinutes = event.showMinutes,
                    numberOfTickets = event.numberOfTickets,
                    image1Url = event.image1Url,
                    image2Url = event.image2Url,
                    image3Url = event.image3Url,
                    allDayEvent = event.allDayEvent,
                    eventType = eventTypeInt,
                )
            )

            // A null or empty ticket list leaves this event's stored tickets as they were. Only a
            // non-empty list replaces them.
            event.tickets?.let { tickets ->
                if (tickets.isNotEmpty()) {
                    store.log("Deleting event ${event.id} tickets.")
                    // Old tickets are removed first so the stored set matches the new list instead
                    // of mixing with stale rows.
                    store.ticketDao.deleteByEventId(event.id)
                    store.log("Saving events tickets: ${tickets.size} tickets.")
                    store.storeTickets(
                        tickets = tickets,
                        eventId = event.id,
                    )
                }
            }
        }
        // Success is returned even when the list is empty; nothing is written then.
        return ApiResult.Success(Unit)
    }
}
