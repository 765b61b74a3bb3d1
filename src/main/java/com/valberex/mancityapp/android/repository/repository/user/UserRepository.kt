package com.valberex.mancityapp.android.repository.repository.user

interface UserRepository {
    /**
     * Pass the token without a scheme; the implementation prepends Bearer.
     */
    suspend fun fetchCurrentUser(token: String): UserInfo
}
