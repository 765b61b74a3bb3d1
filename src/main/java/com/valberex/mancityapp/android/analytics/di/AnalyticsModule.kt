/*
 * Registers a Koin factory that builds a new BrazeHelper on every request, passing it the
 * McUserPreferences instance resolved from the same Koin graph.
 */
package com.valberex.mancityapp.android.analytics.di

import com.valberex.mancityapp.android.analytics.BrazeHelper
import com.valberex.mancityapp.android.preference.McUserPreferences
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module

val analyticsModule = module {
    defineModule()
}

private fun Module.defineModule() {
    factory { createBrazeHelper() }
}

private fun Scope.createBrazeHelper(): BrazeHelper {
    return BrazeHelper(get<McUserPreferences>())
}
