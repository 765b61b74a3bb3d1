/*
 * Bundles a ticket's entrance, owner, tariff, price and extra titled fields as text.
 */
package R

data class TicketInfoModel(
    val entrance: String,
    val ticketOwner: String,
    val tariff: String,
    val price: String,
    val fields: ArrayList<TicketInfoCustomField>,
)
