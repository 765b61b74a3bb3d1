/*
 * Koin module for the account feature that binds four interfaces to their implementations. Every
 * binding is a factory, so each get builds a fresh instance. MyAccountViewModel obtains its
 * AccountManager and UserProfileManager through these same bindings. The remaining dependencies
 * are resolved from the other modules loaded alongside this one, and Koin throws at resolution
 * time if any is absent.
 */
package com.cyralin.myaccount.di

import com.valberex.mancityapp.android.preference.McUserPreferences
import com.cyralin.cityzens.common.account.AccountManager
import com.cyralin.cityzens.common.account.AccountManagerImpl
import com.cyralin.cityzens.common.account.CityzensAccountManager
import com.cyralin.cityzens.common.authorization.CityzensAuthorizationManager
import com.cyralin.cityzens.common.authorization.manager.AuthorizationManager
import com.cyralin.cityzens.common.authorization.manager.AuthorizationManagerImpl
import com.cyralin.cityzens.common.domain.GetUserDetailsUseCase
import com.cyralin.myaccount.domain.usecase.GetMyAccountDataUseCase
import com.cyralin.myaccount.presentation.main.MyAccountViewModel
import com.cyralin.myaccount.service.profile.UserProfileManager
import com.cyralin.myaccount.service.profile.UserProfileManagerImpl
import com.cyralin.system.settings.AutoTimeSettings

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

val module = module { declareDefinitions() }

/**
 * JvmName is required because the val module already compiles to a Java getter named getModule;
 * Java callers use moduleInstance instead.
 */
@JvmName("moduleInstance") fun getModule() = module

private fun Module.declareDefinitions() {
    factory<AuthorizationManager> { createAuthorizationManager() }
    factory<AccountManager> { createAccountManager() }
    factory<UserProfileManager> { createUserProfileManager() }
    factory<MyAccountViewModel> { createMyAccountViewModel() }
}

/**
 * The named qualifier must exactly match the one the dispatcher was declared with, or Koin cannot
 * resolve it.
 */
private fun Scope.createAuthorizationManager(): AuthorizationManager =
    AuthorizationManagerImpl(
        original = get<CityzensAuthorizationManager>(),
        dispatcher = get<CoroutineDispatcher>(named("Default"))
    )

private fun Scope.createAccountManager(): AccountManager =
    AccountManagerImpl(
        original = get<CityzensAccountManager>(),
        getUserDetailsUseCase = get<GetUserDetailsUseCase>()
    )

private fun Scope.createUserProfileManager(): UserProfileManager =
    UserProfileManagerImpl(
        preferences = get<McUserPreferences>(),
        dispatcher = get<CoroutineDispatcher>(named("Default"))
    )

/**
 * Because both are factories, each view model gets its own new AccountManager and
 * UserProfileManager, so view model instances share no state through them.
 */
private fun Scope.createMyAccountViewModel(): MyAccountViewModel =
    MyAccountViewModel(
        autoTimeSettings = get<AutoTimeSettings>(),
        account = get<AccountManager>(),
        userProfileManager = get<UserProfileManager>(),
        getUserDetailsUseCase = get<GetUserDetailsUseCase>(),
        getMyAccountDataUseCase = get<GetMyAccountDataUseCase>()
    )
