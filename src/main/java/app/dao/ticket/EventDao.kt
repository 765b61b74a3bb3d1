package app.dao.ticket

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * The stored events, kept by type (upcoming or past).
 */
@Dao
interface EventDao {
    @Query("SELECT * FROM EventEntity WHERE eventType = :eventType")
    suspend fun getEventsByType(eventType: Int): List<EventEntity>

    @Query("SELECT * FROM EventEntity WHERE id = :id")
    suspend fun getEventById(id: String): EventEntity

    @Insert
    suspend fun insert(eventEntity: EventEntity)

    @Query("DELETE FROM EventEntity WHERE eventType = :eventType")
    suspend fun deleteByType(eventType: Int)

    @Query("DELETE FROM EventEntity")
    suspend fun deleteAll()
}
