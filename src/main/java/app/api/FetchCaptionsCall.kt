/*
 * A suspend function object that fetches captions for one tenant and culture and maps the envelope
 * to Captions. It catches nothing, so a thrown network error reaches whoever invokes it.
 */
package app.api

import app.sdk.Captions
import app.configuration.SdkCaptionsMapper
import domain.ApiResult
import domain.ErrorResponse

internal class FetchCaptionsCall(
    private val repository: EmeaRepository,
    private val tenantId: String,
    private val cultureName: String,
    private val token: String,
) : suspend () -> ApiResult<Captions, ErrorResponse> {
    override suspend fun invoke(): ApiResult<Captions, ErrorResponse> =
        repository.emeaApi.getCaptions(tenantId, cultureName, token)
            .mapDtoResponse(SdkCaptionsMapper(), repository.logger)
}
