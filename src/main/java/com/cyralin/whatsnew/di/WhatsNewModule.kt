/*
 * Builds the feature's Koin module with one shared data reader, made from the graph's Context and
 * Gson with Dispatchers.IO and also resolvable as WhatsNewDataReader. It also adds a view model
 * factory that pulls its reader and preferences from the same graph.
 */
package com.cyralin.whatsnew.di

import android.content.Context
import com.google.gson.Gson
import com.cyralin.whatsnew.data.WhatsNewDataReader
import com.cyralin.whatsnew.data.WhatsNewDataReaderImpl
import com.cyralin.whatsnew.presentation.main.WhatsNewViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

val module = module {
    defineModule()
}

@JvmName("moduleInstance") internal fun getModule(): Module = module

private fun Module.defineModule() {
    // single keeps one reader for the whole container, and bind adds its interface type as a
    // lookup key.
    single { createRepository() } bind WhatsNewDataReader::class

    viewModel { createViewModel() }
}

private fun Scope.createRepository() = WhatsNewDataReaderImpl(
    context = get<Context>(),
    gson = get<Gson>(),
    dispatcher = Dispatchers.IO
)

private fun Scope.createViewModel() = WhatsNewViewModel(
    fileContentReader = get(),
    mcPreferences = get()
)
