/*
 * Stores one player row. Its generated id is the database key and is separate from playerId.
 */
package com.valberex.mancityapp.android.repository.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PlayerEntity (
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val playerId: Int,
    val name: String,
    val team: String,
    val firstName: String,
    val lastName: String,
    val shirtNumber: Int,
    val position: String,
    val fullBodyImageUrl: String,
    val halfBodyImageUrl: String,
    val headShotImageUrl: String
)
