/*
 * Registers the ticketing Koin bindings: one shared GalroTro service wrapper built from the
 * Android context and a secrets provider, plus analytics trackers and view models built per
 * request, each view model getting the wrapper, a tracker and the authorization manager.
 */
package com.cyralin.ticketing.di

import com.valberex.mancityapp.android.ga360.GA360
import com.valberex.mancityapp.android.security.McGalroTroSecretsProvider
import com.cyralin.cityzens.common.authorization.CityzensAuthorizationManager
import com.cyralin.ticketing.analytics.AnalyticsTracker
import com.cyralin.ticketing.analytics.AnalyticsTrackerImpl
import com.cyralin.ticketing.presentation.main.GalroTroViewModel
import com.cyralin.ticketing.service.GalroTroSDKServiceWrapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val ticketingModule =
    module {
        configureModule()
    }

/**
 * Gives Java callers the accessor name ticketingModuleInstance for the same module object.
 */
@JvmName("ticketingModuleInstance") fun getTicketingModule(): Module = ticketingModule

private fun Module.configureModule() {
    // single: one wrapper instance is shared by every GalroTroViewModel for as long as this Koin
    // container lives.
    single<GalroTroSDKServiceWrapper> {
        GalroTroSDKServiceWrapper(
            androidContext(),
            McGalroTroSecretsProvider(),
        )
    }
    // factory: each resolution builds a new tracker, and get fails unless GA360 is bound in the
    // running container.
    factory<AnalyticsTracker> {
        AnalyticsTrackerImpl(get<GA360>())
    }
    factory<GalroTroViewModel> {
        GalroTroViewModel(
            get<GalroTroSDKServiceWrapper>(),
            get<AnalyticsTracker>(),
            get<CityzensAuthorizationManager>(),
        )
    }
}
