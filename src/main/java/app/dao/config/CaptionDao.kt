package app.dao.config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * The stored captions, one row per culture tag.
 */
@Dao
interface CaptionDao {
    @Query("SELECT * FROM seat_geek_captions WHERE culture_tag = :tag")
    suspend fun getCaptions(tag: String): CaptionEntity?

    @Insert
    suspend fun insert(caption: CaptionEntity)

    @Query("DELETE FROM seat_geek_captions WHERE culture_tag = :tag")
    suspend fun deleteByTag(tag: String)
}
