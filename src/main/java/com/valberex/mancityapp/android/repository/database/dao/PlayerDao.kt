/*
 * Stores the player list. replaceAll clears PlayerEntity and inserts the given entities inside one
 * Room transaction, so getAll sees either the old set or the new one.
 */
package com.valberex.mancityapp.android.repository.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.valberex.mancityapp.android.repository.database.model.PlayerEntity

@Dao
interface PlayerDao {

    @Query("SELECT * FROM PlayerEntity")
    fun getAll(): List<PlayerEntity>

    /**
     * The default conflict strategy aborts on a duplicate primary key. An entity with a null id
     * gets a generated one.
     */
    @Insert
    fun insertPlayer(entity: PlayerEntity)

    @Query("DELETE FROM PlayerEntity")
    fun deleteAllPlayers()

    @Transaction
    fun replaceAll(entities: List<PlayerEntity>) {
        deleteAllPlayers()
        entities.forEach { entity -> insertPlayer(entity) }
    }
}
