/*
 * Room contract for stored tickets grouped by event_id. Reads and scoped deletes cover one event's
 * tickets, the insert replaces a row with a colliding primary key, and one delete empties the
 * table.
 */
package app.dao.caption

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TicketDao {
    @Query("SELECT * FROM seat_geek_tickets WHERE event_id = :eventId")
    suspend fun getTicketsByEventId(eventId: String): List<TicketEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTicket(ticket: TicketEntity)

    @Query("DELETE FROM seat_geek_tickets WHERE event_id = :eventId")
    suspend fun deleteByEventId(eventId: String)

    @Query("DELETE FROM seat_geek_tickets")
    suspend fun deleteAll()
}
