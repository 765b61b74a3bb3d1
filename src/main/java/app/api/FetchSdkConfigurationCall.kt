/*
 * A suspend function object that fetches the tenant's SDK configuration with the given token and
 * maps the envelope to SdkConfiguration. Exceptions from the call are not caught here.
 */
package app.api

import app.configuration.SdkConfigurationMapper
import app.sdk.SdkConfiguration
import domain.ApiResult
import domain.ErrorResponse

internal class FetchSdkConfigurationCall(
    private val repository: EmeaRepository,
    private val tenantId: String,
    private val token: String
) :
    suspend () -> ApiResult<SdkConfiguration, ErrorResponse> {

    override suspend fun invoke(): ApiResult<SdkConfiguration, ErrorResponse> =
        repository.emeaApi.getSdkConfiguration(tenantId, token)
            .mapDtoResponse(SdkConfigurationMapper(), repository.logger)
}
