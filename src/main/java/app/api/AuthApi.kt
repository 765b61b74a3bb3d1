/*
 * Retrofit declaration of the form-encoded token request, whose body is the token DTO itself with
 * no ApiResponseDto envelope.
 */
package app.api

import com.galrotro.emea.sdk.data.remote.authentication.AuthenticationResponseDto
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface AuthApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path on
     * the base URL.
     */
    @FormUrlEncoded
    @POST("/webapi-token")
    suspend fun requestAccessToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String
    ): Response<AuthenticationResponseDto>
}
