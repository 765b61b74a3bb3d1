/*
 * Describes one event ticket: owner and seat text, an optional barcode and NFC value, resale and
 * distribution request states, and permission flags for each ticket action.
 */
package app.event

import androidx.compose.ui.graphics.Color
import app.tickets.TicketBarcode

/**
 * Generated equality and copy cover every field, so two tickets sharing an id but differing in any
 * flag are not equal.
 */
data class EventTicketModel(
    val id: String,
    val priceType: String,
    val ownerName: String,
    val supporterId: String,
    val entrance: String,
    val section: String,
    val row: String,
    val seat: String,
    val barcode: TicketBarcode?,
    val nfc: String?,
    val isResaleRequested: Boolean,
    val isDistributionRequested: Boolean,
    val canBeForwarded: Boolean,
    val canBePutOnResale: Boolean,
    val canResaleBeCancelled: Boolean,
    val canBeDonated: Boolean,
    val canBeDistributed: Boolean,
    val canDistributionBeCancelled: Boolean,
    val seatTypeTitle: String?,
    val seatTypeImageUrl: String?,
    val priceTypeColor: Color,
    val isNfcOnly: Boolean,
)
