/*
 * Converts one remote page of events into a paged list of user events. Each event's fields are
 * copied across one to one, its tickets are mapped with toTicket, and the next-page link is passed
 * through unchanged.
 */
package events2

import analytics.Converter2 as Converter
import app.events3.UserEvent
import com.galrotro.emea.sdk.data.remote.events.EventsDataDto
import converters.toTicket
import domain.PagedResponse

/**
 * Holds no state, so a single instance can serve every call.
 */
class EventsDataConverter :
    Converter<EventsDataDto, PagedResponse<UserEvent>> {
    override fun convert(input: EventsDataDto): PagedResponse<UserEvent> {
        val dto = input
        // A null events list gives an empty page, but an event whose ticket list is null keeps
        // null tickets rather than an empty list, unlike EventTicketsDataConverter.
        return PagedResponse(
            list = dto.events?.map { eventDto ->
                UserEvent(
                    id = eventDto.id,
                    localId = eventDto.localId,
                    name = eventDto.name,
                    eventDate = eventDto.eventDate,
                    eventDateUtc = eventDto.eventDateUtc,
                    associatedDate = eventDto.associatedDate,
                    formattedDate = eventDto.formattedDate,
                    nameAndDate = eventDto.nameAndDate,
                    eventDetails = eventDto.eventDetails,
                    venueName = eventDto.venueName,
                    hallName = eventDto.hallName,
                    showMinutes = eventDto.showMinutes,
                    numberOfTickets = eventDto.numberOfTickets,
                    image1Url = eventDto.image1Url,
                    image2Url = eventDto.image2Url,
                    image3Url = eventDto.image3Url,
                    allDayEvent = eventDto.allDayEvent,
                    tickets = eventDto.tickets?.map { ticketDto ->
                        ticketDto.toTicket()
                    },
                )
            } ?: emptyList(),
            nextLink = dto.nextLink
        )
    }
}
