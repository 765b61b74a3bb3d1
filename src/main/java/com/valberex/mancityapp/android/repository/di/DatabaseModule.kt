/*
 * Provides one Room database per Koin container and hands out its category and player DAOs through
 * factories.
 */
package com.valberex.mancityapp.android.repository.di

import androidx.room.Room
import com.valberex.mancityapp.android.repository.database.AppDatabase
import com.valberex.mancityapp.android.repository.database.dao.CategoryDao
import com.valberex.mancityapp.android.repository.database.dao.PlayerDao
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val databaseModule = module {

    // Built once from the application context; with no migration path, a schema change wipes and
    // recreates the tables.
    single {
        Room.databaseBuilder(
            androidContext().applicationContext, AppDatabase::class.java, "mc-android-db"
        ).fallbackToDestructiveMigration().build()
    }
    factory<CategoryDao> { get<AppDatabase>().categoryDao() }
    factory<PlayerDao> { get<AppDatabase>().playerDao() }
}

@JvmName("databaseModuleInstance") fun getDatabaseModule() = databaseModule
