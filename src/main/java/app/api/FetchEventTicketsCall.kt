/*
 * A suspend function object that fetches one page of a profile's tickets for a single event and
 * converts the envelope into a PagedResponse of UserTicket. Every argument is fixed at
 * construction except the NFC flag, and thrown exceptions are not caught here.
 */
package app.api

import app.compose2.GalroTroSdk
import app.tickets2.UserTicket
import converters.EventTicketsDataConverter
import domain.ApiResult
import domain.ErrorResponse
import domain.PagedResponse

/**
 * A null fromLink requests the first page.
 */
internal class FetchEventTicketsCall(
    private val repository: EmeaRepository,
    private val tenantId: String,
    private val profileId: String,
    private val eventId: String,
    private val token: String,
    private val fromLink: String?
) : suspend () -> ApiResult<PagedResponse<UserTicket>, ErrorResponse> {

    /**
     * GalroTroSdk.nfcEnabled is read on each invoke, not at construction.
     */
    override suspend fun invoke() =
        repository.emeaApi.getEventTickets(
            tenantId,
            profileId,
            eventId,
            token,
            fromLink = fromLink,
            isNfcEnabled = GalroTroSdk.nfcEnabled
        )
            .mapDtoResponse(EventTicketsDataConverter(), repository.logger)
}
