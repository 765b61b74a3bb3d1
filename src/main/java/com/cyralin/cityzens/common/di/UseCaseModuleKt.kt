/*
 * Koin module that provides GetUserDetailsUseCase as a factory and resolves its repository,
 * session manager and preferences by type.
 */
package com.cyralin.cityzens.common.di

import com.cyralin.cityzens.common.domain.GetUserDetailsUseCase
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val useCaseModule = module {
    registerGetUserDetailsUseCase()
}

private fun Module.registerGetUserDetailsUseCase() = factory {
    // The dispatcher is looked up by the "IO" qualifier, so another loaded module must register a
    // dispatcher under that name or resolution fails.
    GetUserDetailsUseCase(
        repository = get(),
        sessionManager = get(),
        userPreferences = get(),
        dispatcher = get(named("IO")),
    )
}
