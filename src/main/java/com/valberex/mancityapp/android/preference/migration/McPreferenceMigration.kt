/*
 * Upgrades stored SharedPreferences in place. Callers register PreferenceMigration objects through
 * chained addMigration calls and then call runMigrations. That call compares the stored version
 * number with the end version of the built-in v1-to-v2 migration and, when they differ, runs the
 * registered migrations in registration order.
 */
package com.valberex.mancityapp.android.preference.migration

import android.content.SharedPreferences
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.preference.putValue
import com.valberex.mancityapp.android.preference.remove

class McPreferenceMigration(private val preferenceManager: SharedPreferences) {

    /**
     * An insertion-ordered set: adding the same instance twice keeps one entry, so a migration is
     * not run twice in one pass.
     */
    private val migrations: MutableSet<PreferenceMigration> = mutableSetOf()

    fun addMigration(migration: PreferenceMigration): McPreferenceMigration {
        migrations.add(migration)
        return this
    }

    fun runMigrations() {
        // A missing version key reads as 1, so an install that never stored a version is treated
        // as version 1.
        val currentDetectedVersion = preferenceManager.getInt("preferences_version", 1)
        val newVersion = migrationV1ToV2.endVersion
        if (currentDetectedVersion == newVersion) {
            McLog.instance.logDebug("Preferences are up to date.")
        } else {
            // Only registered migrations run here, so migrationV1ToV2 runs only if it was passed
            // to addMigration.
            migrations.forEach { migration ->
                if (migration.startVersion < newVersion) {
                    migration.migrate(preferenceManager)
                }
            }
        }
    }

    companion object {
        @JvmField
        val migrationV1ToV2 = object : PreferenceMigration(1, 2) {
            override fun migrate(preferences: SharedPreferences) {
                preferences.remove("user_logged_in_prefs_key")
                preferences.remove("user_has_subscription_prefs_key")
                preferences.remove("user_profile_id_key")
                preferences.remove("cityzens_auth_state_key")

                // Writing 2 here makes the next runMigrations call find the version current and
                // skip every migration.
                preferences.putValue("preferences_version", endVersion)
            }
        }
    }
}
