/*
 * Holds one stored event. Most descriptive fields are nullable, while localId, showMinutes,
 * numberOfTickets and eventType always carry a number.
 */
package app.dao.ticket

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * allDayEvent is a nullable Boolean, so it can be unknown as well as true or false.
 */
@Entity
data class EventEntity(
    @PrimaryKey(autoGenerate = true) val primaryKey: Int,
    val id: String,
    val localId: Int,
    val name: String?,
    val eventDate: String?,
    val eventDateUtc: String?,
    val associatedDate: String?,
    val formattedDate: String?,
    val nameAndDate: String?,
    val eventDetails: String?,
    val venueName: String?,
    val hallName: String?,
    val showMinutes: Int,
    val numberOfTickets: Int,
    val image1Url: String?,
    val image2Url: String?,
    val image3Url: String?,
    val allDayEvent: Boolean?,
    val eventType: Int
)
