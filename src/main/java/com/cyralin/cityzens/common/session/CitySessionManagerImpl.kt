/*
 * Awaits the account manager's active token info and returns one of its tokens. An error in the
 * token stream is replaced by TokenInfo.Null, and a null token becomes an empty string, so a
 * failed fetch reaches callers as an empty string.
 */
package com.cyralin.cityzens.common.session

import com.valberex.mancityapp.android.modelui.cityzens.TokenInfo
import com.cyralin.cityzens.common.account.CityzensAccountManager
import kotlinx.coroutines.rx2.await

class CitySessionManagerImpl(private val accountManager: CityzensAccountManager) : CitySessionManager {

    override suspend fun obtainAccessToken(): String =
        accountManager
            .fetchActiveTokenInfo()
            .onErrorReturn { TokenInfo.Null }
            .await()
            .accessToken
            .orEmpty()

    override suspend fun obtainRefreshToken(): String =
        accountManager
            .fetchActiveTokenInfo()
            .onErrorReturn { TokenInfo.Null }
            .await()
            .refreshToken
            .orEmpty()

}
