/*
 * Registers a Koin factory for GetMyAccountDataUseCase, so each request builds a new instance.
 * Every dependency is resolved by type except the dispatcher, which uses the "IO" qualifier.
 */
package com.cyralin.myaccount.domain.di

import com.cyralin.myaccount.domain.usecase.GetMyAccountDataUseCase
import org.koin.core.qualifier.named
import org.koin.dsl.module

val module = module {
    factory {
        GetMyAccountDataUseCase(
            userRepository = get(),
            userPreferences = get(),
            appConfigRepository = get(),
            subscriptionRepository = get(),
            sessionManager = get(),
            featureSwitcherRepository = get(),
            dispatcher = get(named("IO"))
        )
    }
}
