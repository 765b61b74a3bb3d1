/*
 * Holds the display data for one expanded ticket: seat location, owner, price, an optional barcode
 * or NFC value, and flags for which ticket actions are available.
 */
package tickets.expanded.model

import androidx.compose.ui.graphics.Color
import app.tickets.TicketBarcode

/**
 * Seat, price and owner values are plain strings; barcode, nfc, seatTypeTitle and seatTypeImageUrl
 * may be null, and priceTypeColor is a Compose Color.
 */
data class ExpandedTicketModel(
    val id : String,
    val priceType:String,
    val entrance:String,
    val section:String,
    val row:String,
    val seat:String,
    val tariff: String,
    val ticketOwner: String,
    val price: String,
    val barcode : TicketBarcode?,
    val nfc : String?,
    val isResaleRequested:Boolean,
    val isDistributionRequested:Boolean,
    val canBeForwarded : Boolean,
    val canBePutOnResale : Boolean,
    val canResaleBeCancelled : Boolean,
    val canBeDonated : Boolean,
    val canBeDistributed : Boolean,
    val canDistributionBeCancelled : Boolean,
    val seatTypeTitle: String?,
    val seatTypeImageUrl: String?,
    val priceTypeColor: Color,
    val isNfcOnly: Boolean
)
