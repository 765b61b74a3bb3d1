/*
 * Turns a ticket and its recall action into display text by handing both, with the screen strings,
 * to the injected seat label formatter.
 */
package app.tickets

import app.colors.TicketAction
import app.colors.SeatLabelFormatter
import app.event.EventTicketModel

class ConvertTicketReference(private val formatter: SeatLabelFormatter) : (EventTicketModel, TicketAction, Strings) -> String {
    override fun invoke(ticket: EventTicketModel, recallAction: TicketAction, strings: Strings): String {
        return formatter.describeSeat(ticket, recallAction, strings)
    }
}
