/*
 * Builds one Koin module that exposes the coroutine IO and Default dispatchers, and hands it out
 * through getCoroutineModule. Both bindings share the type CoroutineDispatcher, so a consumer must
 * ask for the matching named qualifier.
 */
package com.cyralin.myaccount.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

private val coroutineModule = module {
    declareDispatchers(this)
}

private fun declareDispatchers(module: Module) {
    // A factory reruns its lambda on each lookup, but every run returns the same shared
    // Dispatchers object, and the scope and parameters are ignored.
    module.factory<CoroutineDispatcher>(named("IO")) { ioDispatcher(this, it) }
    module.factory<CoroutineDispatcher>(named("Default")) { defaultDispatcher(this, it) }
}

private fun ioDispatcher(scope: Scope, parametersHolder: ParametersHolder) = Dispatchers.IO
private fun defaultDispatcher(scope: Scope, parametersHolder: ParametersHolder) = Dispatchers.Default

fun getCoroutineModule() = coroutineModule
