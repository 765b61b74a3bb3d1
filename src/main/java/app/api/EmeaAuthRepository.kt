/*
 * Implements the two sign-in calls of ItemDataSource, each wrapped in executeApiCall so that
 * thrown exceptions become failures. SSO goes through EmeaApi and its response envelope, so
 * mapDtoResponse unpacks it. Password login goes through AuthApi, whose body is the token DTO
 * itself, so mapRawResponse is used.
 */
package app.api

import app.authentication.AuthenticationResponseMapper
import app.data.ApiConfig
import app.listener.NavigationListener
import auth2.AuthenticationResponse
import domain.ApiResult
import domain.ErrorResponse
import domain.ItemDataSource

internal class EmeaAuthRepository(
    private val authApi: AuthApi,
    private val emeaApi: EmeaApi,
    private val dataModuleConfig: ApiConfig,
    private val logger: NavigationListener
) : ItemDataSource {

    override suspend fun ssoAuth(ssoToken: String): ApiResult<AuthenticationResponse, ErrorResponse> =
        executeApiCall(logger) {
            // The configured clientKey is sent as the apiKey parameter here and as client_id in
            // login.
            emeaApi.ssoAuth(
                dataModuleConfig.tenantId,
                dataModuleConfig.clientKey,
                dataModuleConfig.clientSecret,
                ssoToken
            ).mapDtoResponse(AuthenticationResponseMapper(), logger)
        }

    override suspend fun login(
        username: String,
        password: String
    ): ApiResult<AuthenticationResponse, ErrorResponse> = executeApiCall(logger) {
        authApi.requestAccessToken(
            dataModuleConfig.clientKey,
            dataModuleConfig.clientSecret,
            username,
            password,
            "password"
        ).mapRawResponse(AuthenticationResponseMapper(), logger)
    }
}
