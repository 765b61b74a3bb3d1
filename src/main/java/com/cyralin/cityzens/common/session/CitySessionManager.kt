package com.cyralin.cityzens.common.session

/**
 * Provides fresh accessToken/refreshToken using CityzensAccountManager
 */
interface CitySessionManager {

    /**
     * Gets a fresh accessToken from CityzensAccountManager
     */
    suspend fun obtainAccessToken(): String

    /**
     * Gets a fresh refreshToken from CityzensAccountManager
     */
    suspend fun obtainRefreshToken(): String

}
