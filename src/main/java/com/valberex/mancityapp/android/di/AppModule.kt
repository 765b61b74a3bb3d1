/*
 * Registers the app-level Koin definitions: one shared BrazeConfigurationManager, plus the splash
 * and main view models. Each is built by pulling its dependencies from the scope that resolves it.
 */
package com.valberex.mancityapp.android.di

import com.valberex.mancityapp.android.braze.BrazeConfigurationManager
import com.valberex.mancityapp.android.main.MainActivityViewModel
import com.valberex.mancityapp.android.splashscreen.SplashScreenActivityViewModel
import kotlinx.coroutines.GlobalScope
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

val appModule = module {
    defineModules(this)
}

private fun defineModules(module: Module) {
    // single keeps the first instance for the container's lifetime, while factory builds a new one
    // on every request, so the view models never share state.
    module.single { createBrazeConfigurationManager(this, it) }
    module.factory { createSplashScreenViewModel(this, it) }
    module.factory { createMainActivityViewModel(this, it) }
}

/**
 * GlobalScope is not tied to any lifecycle, which matches this manager's single-instance lifetime.
 */
private fun createBrazeConfigurationManager(
    scope: Scope,
    parameters: ParametersHolder
) = BrazeConfigurationManager(
    context = scope.get(),
    scope = GlobalScope,
    mcPushServiceProvider = scope.get()
)

private fun createSplashScreenViewModel(
    scope: Scope,
    parameters: ParametersHolder
) = SplashScreenActivityViewModel(
    accountManager = scope.get(),
    categoryProvider = scope.get(),
    preferences = scope.get(),
    cityzensAuthorizationManager = scope.get()
)

private fun createMainActivityViewModel(
    scope: Scope,
    parameters: ParametersHolder
) = MainActivityViewModel(
    preferences = scope.get(),
    userPreferences = scope.get(),
    autoTimeSettings = scope.get()
)
