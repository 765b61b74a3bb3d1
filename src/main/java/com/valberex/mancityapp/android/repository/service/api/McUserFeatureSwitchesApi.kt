/*
 * A suspending call that fetches the feature switches for one profile.
 */
package com.valberex.mancityapp.android.repository.service.api

import com.valberex.mancityapp.android.modelapi.ada.UserFeatureSwitch
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface McUserFeatureSwitchesApi {

    /**
     * apiVersion comes first and has a default, so callers pass profileId by name; the id then
     * fills the {profileId} path segment.
     */
    @GET("config/features/{profileId}")
    suspend fun getUserFeatureSwitches(
        @Header("Api-Version") apiVersion: String = "v2",
        @Path("profileId") profileId: String
    ): List<UserFeatureSwitch>?
}
