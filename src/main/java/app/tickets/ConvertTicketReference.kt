package app.tickets

import app.colors.RecallAction
import app.colors.SeatLabelFormatter
import app.event.EventTicketModel

class ConvertTicketReference(private val formatter: SeatLabelFormatter) : (EventTicketModel, RecallAction, EventDetailsStrings) -> String {
    override fun invoke(ticket: EventTicketModel, recallAction: RecallAction, strings: EventDetailsStrings): String {
        // Delegates entirely to the formatter, passing the ticket, action and strings through
        // unchanged.
        return formatter.convert(ticket, recallAction, strings)
    }
}
