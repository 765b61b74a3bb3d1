/*
 * Registers one shared OneTrustWrapper in Koin, resolving context, config provider and GA360 from
 * the graph.
 */
package com.cyralin.onetrust.di

import com.cyralin.onetrust.OneTrustWrapper
import org.koin.dsl.module

val module = module {

    single {
        OneTrustWrapper(
            context = get(),
            oneTrustConfig = get(),
            ga = get()
        )
    }
}

@JvmName("moduleInstance") fun getModule() = module
