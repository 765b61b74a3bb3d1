/*
 * Adapts CityzensAuthorizationManager to the suspending interface by running its intent creation
 * on the injected dispatcher.
 */
package com.cyralin.cityzens.common.authorization.manager

import android.content.Intent
import com.cyralin.cityzens.common.authorization.CityzensAuthorizationManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class AuthorizationManagerImpl(
    private val original: CityzensAuthorizationManager,
    private val dispatcher: CoroutineDispatcher,
) : AuthorizationManager {

    override suspend fun getAuthorizationIntent(isRegistration: Boolean): Intent? =
        withContext(dispatcher) {
            async {
                original.createAuthorizationIntent(isRegistration)
            }.await()
        }
}
