/*
 * Contract for logging out, forwarding authorization URLs, completing authorization from a
 * returned intent and checking subscription status.
 */
package com.cyralin.cityzens.common.account

import android.content.Intent

interface AccountManager {
    fun logout()
    fun setUrlListener(url: (String) -> Unit)
    suspend fun finishAuthorization(data: Intent?): Result<Boolean>
    suspend fun getSubscriptionStatus(shouldIgnoreErrors: Boolean): Result<Boolean>
}
