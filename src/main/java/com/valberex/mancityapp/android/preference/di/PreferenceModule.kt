/*
 * Declares the Koin module that provides the app's default SharedPreferences and one shared
 * instance of each preferences class. Every entry is a `single`, so all injections resolve to the
 * same object for the lifetime of the Koin container.
 */
package com.valberex.mancityapp.android.preference.di

import android.content.Context
import androidx.preference.PreferenceManager
import com.valberex.mancityapp.android.preference.GA360Preferences
import com.valberex.mancityapp.android.preference.McCityzensPreferences
import com.valberex.mancityapp.android.preference.McDevToolsPreferences
import com.valberex.mancityapp.android.preference.McLocationPermissionPreferences
import com.valberex.mancityapp.android.preference.McPreferences
import com.valberex.mancityapp.android.preference.McUserPreferences
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module {
    // Needs a Context already in the Koin graph; get<Context>() fails at first resolution if none
    // is registered.
    single { PreferenceManager.getDefaultSharedPreferences(get<Context>()) }
    single { McPreferences() }
    single { McCityzensPreferences() }
    single { McUserPreferences() }
    single { McLocationPermissionPreferences() }
    // This registration is what McUserPreferences resolves through its `by inject()` delegate.
    single { McDevToolsPreferences() }
    single { GA360Preferences() }
}
