/*
 * Base type for one preference upgrade step from startVersion to endVersion.
 */
package com.valberex.mancityapp.android.preference.migration

import android.content.SharedPreferences

abstract class PreferenceMigration(val startVersion: Int, val endVersion: Int) {
    abstract fun migrate(preferences: SharedPreferences)
}
