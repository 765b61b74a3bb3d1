/*
 * Holds one ticket's data as plain values: owner, seat location, price details, optional barcode
 * and NFC codes, flags for what the owner may do with it, custom fields and optional styling
 * strings.
 */
package app.tickets2

data class UserTicket(
    val ticketId: String,
    val ownerName: String,
    val ownerCrmId: String,
    val entrance: String,
    val section: String,
    val row: String,
    val seat: String,
    val priceType: String,
    val tariff: String,
    val price: String,
    val barcode: String?,
    val nfc: String?,
    val isForResale: Boolean,
    val isDistributed: Boolean,
    val canBeForwarded: Boolean,
    val canBePutOnResale: Boolean,
    val canBeDonated: Boolean,
    val canBeDistributed: Boolean,
    val seatTypeTitle: String?,
    val seatTypeImageUrl: String?,
    val customFields: List<TicketCustomField>,
    val sponsorsLogos: String?,
    val eventBackground: String?,
    val priceTypeColour: String?,
    val isNfcOnly: Boolean
)
