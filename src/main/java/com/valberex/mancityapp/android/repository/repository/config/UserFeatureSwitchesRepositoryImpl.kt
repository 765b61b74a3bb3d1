/*
 * Loads a profile's feature switches from the API and maps them with toFeatureSwitches.
 */
package com.valberex.mancityapp.android.repository.repository.config

import com.valberex.mancityapp.android.repository.mapper.toFeatureSwitches
import com.valberex.mancityapp.android.repository.service.api.McUserFeatureSwitchesApi

class UserFeatureSwitchesRepositoryImpl(private val service: McUserFeatureSwitchesApi) :
    UserFeatureSwitchesRepository {

    /**
     * Throws NullPointerException when the API returns null, so callers never receive a null
     * result.
     */
    override suspend fun getUserFeatureSwitches(profileId: String): FeatureSwitches {
        // The API's first parameter keeps its default value
        return service.getUserFeatureSwitches(profileId = profileId)!!.toFeatureSwitches()
    }
}
