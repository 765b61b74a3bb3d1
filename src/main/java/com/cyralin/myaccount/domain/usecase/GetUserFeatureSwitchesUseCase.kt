/*
 * Fetches a user's feature switches from the repository on the injected dispatcher and wraps the
 * outcome in a Result, so callers handle failure as a value rather than a thrown exception.
 */
package com.cyralin.myaccount.domain.usecase

import com.valberex.mancityapp.android.modelui.config.UserFeatureSwitch
import com.valberex.mancityapp.android.repository.repository.config.UserFeatureSwitchesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetUserFeatureSwitchesUseCase(
    private val repository: UserFeatureSwitchesRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    // Any exception from the repository is returned as a failed Result.
    suspend fun fetchSwitches(userId: String): Result<List<UserFeatureSwitch>> =
        try {
            Result.success(
                withContext(dispatcher) {
                    repository.getUserFeatureSwitches(userId)
                }
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
}
