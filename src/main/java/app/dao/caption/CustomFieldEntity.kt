/*
 * Stores one title and value pair tied to a ticket through ticket_id; a primaryKey of 0 inserts a
 * new row.
 */
package app.dao.caption

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "seat_geek_tickets_custom_fields")
data class CustomFieldEntity(
    @PrimaryKey(autoGenerate = true) val primaryKey: Int,
    @ColumnInfo(name = "ticket_id") val ticketId: String,
    val title: String,
    val value: String
)
