/*
 * Room queries for custom fields grouped by ticket_id. Reads and scoped deletes act on one
 * ticket's whole set, a conflicting insert replaces the stored row, and one delete clears the
 * table.
 */
package app.dao.caption

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CustomFieldDao {
    @Query("SELECT * FROM seat_geek_tickets_custom_fields WHERE ticket_id = :ticketId")
    suspend fun getCustomFieldsByTicketId(ticketId: String): List<CustomFieldEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCustomField(customField: CustomFieldEntity)

    @Query("DELETE FROM seat_geek_tickets_custom_fields WHERE ticket_id = :ticketId")
    suspend fun deleteByTicketId(ticketId: String)

    @Query("DELETE FROM seat_geek_tickets_custom_fields")
    suspend fun deleteAll()
}
