/*
 * Koin module for system services; both bindings are factories, so each injection builds a new
 * instance.
 */
package com.cyralin.system.di

import com.cyralin.system.cookie.SafeCookieManagerProvider
import com.cyralin.system.cookie.SafeCookieManagerProviderImpl
import com.cyralin.system.settings.AutoTimeSettings
import com.cyralin.system.settings.AutoTimeSettingsImpl
import org.koin.dsl.module

val module = module {
    factory<AutoTimeSettings> { AutoTimeSettingsImpl(context = get()) }
    factory<SafeCookieManagerProvider> { SafeCookieManagerProviderImpl() }
}

/**
 * Java callers see this getter as moduleInstance.
 */
@JvmName("moduleInstance") fun getModule() = module
