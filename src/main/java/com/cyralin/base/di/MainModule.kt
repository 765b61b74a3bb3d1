/*
 * Registers one shared GA360 instance in Koin, which can also be resolved as Iga360Provider.
 */
package com.cyralin.base.di

import com.valberex.mancityapp.android.ga360.GA360
import com.valberex.mancityapp.android.ga360.Iga360Provider
import org.koin.dsl.bind
import org.koin.dsl.module

val koinModule = module {
    single<GA360> { GA360() } bind Iga360Provider::class
}

@JvmName("koinModuleInstance") fun getKoinModule() = koinModule
