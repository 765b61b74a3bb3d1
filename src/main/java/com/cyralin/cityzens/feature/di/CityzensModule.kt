/*
 * Declares a Koin module whose factory definitions build the app's authorization, subscription,
 * placeholder-content, billing and account managers and three view models. A definition runs only
 * when something asks Koin for its type, and each constructor argument is resolved through get()
 * at that moment, so registration order does not constrain resolution. Resolving a BillingManager
 * pulls in a CityzensAccountManager, which in turn pulls in the authorization and premium
 * subscription managers. Because every definition is a factory, each request yields a new instance
 * and nothing is shared between callers.
 */
package com.cyralin.cityzens.feature.di

import com.cyralin.cityzens.common.account.CityzensAccountManager
import com.cyralin.cityzens.common.authorization.CityzensAuthorizationManager
import com.cyralin.cityzens.common.placeholder.VideoPlaceholderContentManager
import com.cyralin.cityzens.common.subscription.CityzensPremiumSubscriptionManager
import com.cyralin.cityzens.feature.CityzensActivityViewModel
import com.cyralin.cityzens.feature.billing.BillingManager
import com.cyralin.cityzens.feature.subscription.SubscriptionViewModel
import com.cyralin.cityzens.feature.viewmodel.CityzensSignUpActivityViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Kept as a top-level val so that getCityzensModule always hands out this same Module object.
 */
val cityzensModule = module {
    registerDefinitions(this)
}

private fun registerDefinitions(module: Module) {
    module.factory { createAuthorizationManager(it) }
    module.factory { createPremiumSubscriptionManager(it) }
    module.factory { createVideoPlaceholderContentManager(it) }
    module.factory { createBillingManager(it) }
    module.factory { createAccountManager(it) }
    module.factory { createActivityViewModel(it) }
    module.factory { createSignUpActivityViewModel(it) }
    module.factory { createSubscriptionViewModel(it) }
}

private fun Scope.createAuthorizationManager(params: ParametersHolder): CityzensAuthorizationManager {
    return CityzensAuthorizationManager(context = get())
}

private fun Scope.createPremiumSubscriptionManager(params: ParametersHolder): CityzensPremiumSubscriptionManager {
    return CityzensPremiumSubscriptionManager(userPreferences = get(), userProfilesProvider = get())
}

private fun Scope.createVideoPlaceholderContentManager(params: ParametersHolder): VideoPlaceholderContentManager {
    return VideoPlaceholderContentManager(context = get(), preferences = get(), gson = get(), subscriptionDataProvider = get())
}

private fun Scope.createBillingManager(params: ParametersHolder): BillingManager {
    return BillingManager(context = get(), accountManager = get())
}

private fun Scope.createAccountManager(params: ParametersHolder): CityzensAccountManager {
    return CityzensAccountManager(authorizationManager = get(), premiumSubscriptionManager = get(), userPreferences = get())
}

private fun Scope.createActivityViewModel(params: ParametersHolder): CityzensActivityViewModel {
    return CityzensActivityViewModel(get())
}

private fun Scope.createSignUpActivityViewModel(params: ParametersHolder): CityzensSignUpActivityViewModel {
    // Each positional get() resolves the type of the constructor parameter in that position, so
    // these calls follow the constructor's parameter order.
    return CityzensSignUpActivityViewModel(get(), get(), get())
}

private fun Scope.createSubscriptionViewModel(params: ParametersHolder): SubscriptionViewModel {
    return SubscriptionViewModel(billingManager = get(), premiumBenefitsProvider = get())
}

/**
 * Java callers see this as cityzensModuleInstance(), which returns the module built above.
 */
@JvmName("cityzensModuleInstance") fun getCityzensModule(): Module = cityzensModule
