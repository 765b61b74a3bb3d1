/*
 * Declares the Room database that holds categories, their links and players at schema version 1,
 * and gives one DAO for categories and one for players; Room generates the implementation.
 */
package com.valberex.mancityapp.android.repository.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.valberex.mancityapp.android.repository.database.dao.CategoryDao
import com.valberex.mancityapp.android.repository.database.dao.PlayerDao
import com.valberex.mancityapp.android.repository.database.model.CategoryEntity
import com.valberex.mancityapp.android.repository.database.model.CategoryLinkEntity
import com.valberex.mancityapp.android.repository.database.model.PlayerEntity

/**
 * Adding, removing or changing any listed entity changes the schema that Room checks, so version
 * has to change with it.
 */
@Database(
    entities = [
        CategoryEntity::class,
        CategoryLinkEntity::class,
        PlayerEntity::class],
    version = 1
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
    abstract fun playerDao(): PlayerDao
}
