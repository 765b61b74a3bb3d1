/*
 * Declares a Koin module for the security providers. The messaging and main providers are built
 * fresh on each request, with one dependency resolved by get(). The other three are singletons
 * created lazily on first request.
 */
package com.valberex.mancityapp.android.security.di

import com.valberex.mancityapp.android.security.McCityzensProvider
import com.valberex.mancityapp.android.security.McMainProvider
import com.valberex.mancityapp.android.security.McMessagingProvider
import com.valberex.mancityapp.android.security.McOneTrustSecretProvider
import com.valberex.mancityapp.android.security.McPushServiceProvider
import org.koin.dsl.module

val securityModule = module {
    factory { McMessagingProvider(get()) }

    single(createdAtStart = false) { McPushServiceProvider() }

    factory { McMainProvider(get()) }

    single(createdAtStart = false) { McCityzensProvider() }

    single(createdAtStart = false) { McOneTrustSecretProvider() }
}

/**
 * Exposes the module to Java callers under the name securityModuleInstance.
 */
@JvmName("securityModuleInstance") fun getSecurityModule() = securityModule
