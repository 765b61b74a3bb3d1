/*
 * Declares the suspending load of the current user's info from a token.
 */
package com.valberex.mancityapp.android.repository.repository.user

import com.valberex.mancityapp.android.modelui.user.UserInfo

interface UserRepository {
    suspend fun fetchCurrentUser(token: String): UserInfo
}
