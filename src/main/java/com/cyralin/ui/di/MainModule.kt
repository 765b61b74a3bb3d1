/*
 * Registers two app-wide Koin singletons: an AppContext built from the Context already in the Koin
 * graph, and the system ConnectivityManager. Each factory resolves what it needs from the scope
 * the first time it is requested. The parameters holder is passed in but never read.
 */
package com.cyralin.ui.di

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import com.cyralin.ui.resources.AppContext
import com.cyralin.ui.resources.IResourceProvider
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

val mainModule: Module = module {
    defineModule(this)
}

private fun defineModule(module: Module) {
    // bind makes the same single AppContext instance resolvable as IResourceProvider too.
    module.single { createAppContext(this, it) } bind IResourceProvider::class
    module.single { createConnectivityManager(this, it) }
}

private fun createAppContext(scope: Scope, params: ParametersHolder): AppContext {
    return AppContext(scope.get())
}

private fun createConnectivityManager(scope: Scope, params: ParametersHolder): ConnectivityManager? {
    // ContextCompat.getSystemService returns null when the service cannot be obtained, so the
    // singleton's type is nullable.
    return ContextCompat.getSystemService(scope.get<Context>(), ConnectivityManager::class.java)
}
