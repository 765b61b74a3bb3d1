/*
 * A single suspending call returns the user-info record for the token, which is passed verbatim as
 * the Authorization header, so callers add any scheme prefix themselves.
 */
package com.valberex.mancityapp.android.repository.service.api

import com.valberex.mancityapp.android.modelapi.idm.IdmUserInfo
import retrofit2.http.GET
import retrofit2.http.Header

interface McAuthenticationApi {

    @GET("connect/userinfo")
    suspend fun getUserInfo(@Header("Authorization") token: String): IdmUserInfo?
}
