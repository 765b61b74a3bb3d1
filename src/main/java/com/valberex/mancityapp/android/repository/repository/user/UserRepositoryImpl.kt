/*
 * Loads the current user from the authentication API with a Bearer token, stores a profile built
 * from it in preferences, and then returns it as UserInfo.
 */
package com.valberex.mancityapp.android.repository.repository.user

import com.valberex.mancityapp.android.modelui.user.UserInfo
import com.valberex.mancityapp.android.modelapi.idm.IdmUserInfo
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.valberex.mancityapp.android.repository.mapper.toUserInfo
import com.valberex.mancityapp.android.repository.mapper.toUserProfile
import com.valberex.mancityapp.android.repository.service.api.McAuthenticationApi

class UserRepositoryImpl(
    private val service: McAuthenticationApi,
    private val userPreferences: McUserPreferences
) : UserRepository {

    private fun saveUserInfo(userInfo: IdmUserInfo) {
        userPreferences.userProfile = userInfo.toUserProfile()
    }

    override suspend fun fetchCurrentUser(token: String): UserInfo {
        // The profile is saved before toUserInfo runs; a null response throws NullPointerException
        // and nothing is saved.
        return service.getUserInfo("Bearer $token")!!.apply {
            saveUserInfo(this)
        }.toUserInfo()
    }
}
