/*
 * Koin module that binds CitySessionManager to a CitySessionManagerImpl built with the account
 * manager registered elsewhere.
 */
package com.cyralin.cityzens.common.di

import com.cyralin.cityzens.common.session.CitySessionManager
import com.cyralin.cityzens.common.session.CitySessionManagerImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val mainModule = module {
    registerCitySessionManager()
}

/**
 * factory builds a new instance for every injection instead of sharing one.
 */
private fun Module.registerCitySessionManager() = factory<CitySessionManager> {
    CitySessionManagerImpl(accountManager = get())
}
