/*
 * Loads the current user's details, returning UserInfo.Empty without any token or repository work
 * when the preferences say no one is logged in. Otherwise it obtains an access token and fetches
 * the user on the injected dispatcher. Any Exception is wrapped in a failure Result instead of
 * propagating.
 */
package com.cyralin.cityzens.common.domain

import com.valberex.mancityapp.android.modelui.user.UserInfo
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.valberex.mancityapp.android.repository.repository.user.UserRepository
import com.cyralin.cityzens.common.session.CitySessionManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetUserDetailsUseCase(
    private val repository: UserRepository,
    private val sessionManager: CitySessionManager,
    private val userPreferences: McUserPreferences,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * The token is fetched first because the repository call takes it as its argument. Both steps
     * run in the dispatcher context chosen by execute.
     */
    private suspend fun fetchTokenAndUser(): UserInfo =
        repository.fetchCurrentUser(sessionManager.obtainAccessToken())

    suspend fun execute(): Result<UserInfo> =
        try {
            userPreferences.userLoggedIn.let { loggedIn ->
                if (loggedIn.not()) {
                    UserInfo.Empty
                } else withContext(dispatcher) { fetchTokenAndUser() }
            }.let {
                Result.success(it)
            }
        } catch (error: Exception) {
            Result.failure(error)
        }
}
