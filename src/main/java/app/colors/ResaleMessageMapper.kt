/*
 * Maps a ticket's resale and distribution flags to what the barcode area shows: null when not
 * applicable, otherwise the barcode itself or a NotAvailable message.
 */
package app.colors

import app.tickets.Strings
import app.tickets.TicketBarcode

internal object ResaleMessageMapper {
  fun toMessage(
    isResaleRequested: Boolean,
    isDistributionRequested: Boolean,
    canShowBarcode: Boolean,
    isNotApplicable: Boolean,
    barcode: String?,
    strings: Strings,
  ): TicketBarcode? {
    if (isNotApplicable) return null
    // The first match wins, so a resale request outranks distribution even when both flags are
    // set.
    return when {
      isResaleRequested -> TicketBarcode.NotAvailable(strings.resaleRequested)
      isDistributionRequested -> TicketBarcode.NotAvailable(strings.distributed)
      canShowBarcode && barcode != null -> TicketBarcode.Barcode(barcode)
      else -> TicketBarcode.NotAvailable(strings.available.format("3"))
    }
  }
}
