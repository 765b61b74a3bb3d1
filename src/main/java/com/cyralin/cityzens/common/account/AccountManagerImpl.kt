/*
 * Wraps CityzensAccountManager behind AccountManager, turning its Rx singles into suspending calls
 * that return Result. Authorization completes in three steps: token exchange, user details fetch,
 * then an account refresh.
 */
package com.cyralin.cityzens.common.account

import android.content.Intent
import com.valberex.mancityapp.android.modelui.cityzens.TokenInfo
import com.cyralin.cityzens.common.domain.GetUserDetailsUseCase
import kotlinx.coroutines.rx2.await

class AccountManagerImpl(
    original: CityzensAccountManager,
    private val getUserDetailsUseCase: GetUserDetailsUseCase
) : AccountManager {

    private val accountManager = original

    override fun logout() = accountManager.logout()

    override fun setUrlListener(url: (String) -> Unit) {
        // Null URLs reach the listener as empty strings.
        accountManager.setAuthorizationCallback { url(it.orEmpty()) }
    }

    override suspend fun finishAuthorization(data: Intent?): Result<Boolean> {
        data?.run {
            // Stream errors become TokenInfo.Null, so a failed exchange is caught by the isValid
            // check instead of throwing.
            val newToken = accountManager.finishAuthorizationProcessSingle(data).onErrorReturn { TokenInfo.Null }.await()
            if (!newToken.isValid()) {
                return Result.failure(Throwable("Authorization error, received incorrect token info"))
            }

            val response = getUserDetailsUseCase.execute()
            if (response.isFailure) {
                return Result.failure(Throwable("Authorization error, returned activity intent is null."))
            }

            // Refresh errors yield success(false), so only the token and user-detail steps produce
            // failures.
            return Result.success(accountManager.refreshAccountSingle(true).onErrorReturn { false }.await())
        } ?: return Result.failure(Throwable("Authorization error, returned activity intent is null."))
    }

    /**
     * Never a failure: errors become success(false).
     */
    override suspend fun getSubscriptionStatus(shouldIgnoreErrors: Boolean): Result<Boolean> =
        Result.success(accountManager.refreshAccountSingle(shouldIgnoreErrors).onErrorReturn { false }.await())
}
