/*
 * A ticket barcode is either a barcode string or unavailability text.
 */
package app.tickets

sealed interface TicketBarcode {
    data class NotAvailable(val text: String) : TicketBarcode
    data class Barcode(val barcode: String) : TicketBarcode
}
