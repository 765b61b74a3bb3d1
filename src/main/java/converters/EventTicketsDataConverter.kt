/*
 * Converts one remote page of event tickets into a paged list of user tickets, passing the
 * next-page link through unchanged.
 */
package converters

import analytics.Converter2 as Converter
import app.tickets2.UserTicket
import com.galrotro.emea.sdk.data.remote.tickets.dto.EventTicketsDataDto
import domain.PagedResponse

class EventTicketsDataConverter : Converter<EventTicketsDataDto, PagedResponse<UserTicket>> {
    override fun convert(input: EventTicketsDataDto): PagedResponse<UserTicket> {
        val dto = input
        // A null ticket list gives an empty page rather than null.
        return PagedResponse(
            list = dto.tickets?.map { it.toTicket() } ?: emptyList(),
            nextLink = dto.nextLink
        )
    }
}
