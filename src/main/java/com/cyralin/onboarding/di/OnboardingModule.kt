/*
 * Registers a Koin factory that builds the onboarding view model from one injected dependency.
 */
package com.cyralin.onboarding.di

import com.cyralin.onboarding.viewmodel.OnboardingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val onboardingModule = module {
    viewModel { OnboardingViewModel(get()) }
}
