/*
 * Declares the suspending lookup of feature switches for one profile id.
 */
package com.valberex.mancityapp.android.repository.repository.config

interface UserFeatureSwitchesRepository {
    suspend fun getUserFeatureSwitches(profileId: String): FeatureSwitches
}
