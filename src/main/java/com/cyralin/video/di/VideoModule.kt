/*
 * Registers a Koin factory that builds the video details view model on request.
 */
package com.cyralin.video.di

import com.cyralin.video.viewmodel.VideoDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

val module = module {
    viewModel { createVideoDetailsViewModel(parametersHolder = it) }
}

/**
 * Each get() resolves one dependency by the constructor's parameter type, and a missing definition
 * fails when the view model is created.
 */
private fun Scope.createVideoDetailsViewModel(parametersHolder: ParametersHolder) =
    VideoDetailsViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )
