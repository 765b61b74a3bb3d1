/*
 * Wraps a no-argument callback in an object that forwards each call unchanged.
 */
package app.ticket.close

class TicketInfoClickAction(private val onTicketInfoClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onTicketInfoClick()
    }
}
