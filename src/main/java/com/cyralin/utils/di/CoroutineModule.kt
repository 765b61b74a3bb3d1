/*
 * Supplies coroutine dispatchers to Koin under the "IO" and "Default" qualifiers.
 */
package com.cyralin.utils.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.qualifier.named
import org.koin.dsl.module

val coroutineModule = module {

    factory<CoroutineDispatcher>(named("IO")) { Dispatchers.IO }
    factory<CoroutineDispatcher>(named("Default")) { Dispatchers.Default }
}

/**
 * JvmName is needed because the property's own JVM getter is already named getCoroutineModule.
 */
@JvmName("coroutineModuleInstance") fun getCoroutineModule() = coroutineModule
