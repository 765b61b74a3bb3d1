/*
 * Adapts a string callback into a click handler; the barcode must be the Barcode variant, or the
 * cast throws.
 */
package app.ticket.close

import app.tickets.TicketBarcode

class BarcodeClickAction(
    private val onBarcodeClick: (String) -> Unit,
    private val barcode: TicketBarcode
) : () -> Unit {
    override fun invoke() {
        onBarcodeClick((barcode as TicketBarcode.Barcode).barcode)
    }

}
