/*
 * Defines one stored ticket row. Room maps each property to a column, using the snake_case name
 * from ColumnInfo where one is given and the property name otherwise. The seven nullable strings
 * may be absent, the eight booleans are stored as 0/1 integers, and every other field must be
 * present.
 */
package app.dao.caption

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * primaryKey is the only declared key, and nothing here marks id or event_id unique. Passing 0
 * asks for a new key on insert.
 */
@Entity(tableName = "seat_geek_tickets")
data class TicketEntity(
    @PrimaryKey(autoGenerate = true) val primaryKey: Int,
    val id: String,
    @ColumnInfo(name = "event_id") val eventId: String,
    val entrance: String,
    val section: String,
    val row: String,
    val seat: String,
    @ColumnInfo(name = "owner_name") val ownerName: String,
    @ColumnInfo(name = "owner_crm_id") val ownerCrmId: String,
    @ColumnInfo(name = "price_type") val priceType: String,
    val tariff: String,
    val price: String,
    val barcode: String?,
    val nfc: String?,
    @ColumnInfo(name = "is_for_resale") val isForResale: Boolean,
    @ColumnInfo(name = "is_distributed") val isDistributed: Boolean,
    @ColumnInfo(name = "can_be_forwarded") val canBeForwarded: Boolean,
    @ColumnInfo(name = "can_be_put_on_resale") val canBePutOnResale: Boolean,
    @ColumnInfo(name = "can_be_donated") val canBeDonated: Boolean,
    @ColumnInfo(name = "can_be_distributed") val canBeDistributed: Boolean,
    @ColumnInfo(name = "seat_type_title") val seatTypeTitle: String?,
    @ColumnInfo(name = "seat_type_image_url") val seatTypeImageUrl: String?,
    @ColumnInfo(name = "event_background") val eventBackground: String?,
    @ColumnInfo(name = "price_type_colour") val priceTypeColour: String?,
    @ColumnInfo(name = "sponsors_logos") val sponsorsLogos: String?,
    @ColumnInfo(name = "is_accessible") val isAccessible: Boolean,
    @ColumnInfo(name = "is_nfc_only") val isNfcOnly: Boolean
)
