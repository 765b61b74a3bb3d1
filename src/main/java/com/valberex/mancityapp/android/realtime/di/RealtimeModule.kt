/*
 * Koin module that wires the realtime stack as singletons: client options built from the messaging
 * provider's Ably key, one AblyRealtime client built from those options, and one AblyManager bound
 * to the provider's channel name.
 */
package com.valberex.mancityapp.android.realtime.di

import android.content.Context
import com.valberex.mancityapp.android.realtime.AblyManager
import com.valberex.mancityapp.android.security.McMessagingProvider
import io.ably.lib.realtime.AblyRealtime
import io.ably.lib.types.ClientOptions
import org.koin.dsl.module

val module = module {
    single { ClientOptions(get<McMessagingProvider>().getAblyKey()) }
    single { AblyRealtime(get<ClientOptions>()) }
    single {
        AblyManager(
            get<Context>(),
            get<AblyRealtime>(),
            get<McMessagingProvider>().getAblyChannelName()
        )
    }
}
