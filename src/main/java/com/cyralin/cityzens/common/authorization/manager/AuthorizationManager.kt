/*
 * Suspending source of an authorization or registration Intent, which may be null.
 */
package com.cyralin.cityzens.common.authorization.manager

import android.content.Intent

interface AuthorizationManager {
    suspend fun getAuthorizationIntent(isRegistration: Boolean): Intent?
}
