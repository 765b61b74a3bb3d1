/*
 * Loads a stored event, asks whether its barcodes should be shown given its UTC start time, and
 * packs the event, that flag and a background colour into a UserEventDetailsHeader. A failure at
 * either lookup becomes the same Failure carrying DefaultRepository.instance, so callers cannot
 * tell which step failed.
 */
package app.events3

import app.sdk.GetSdkConfigurationDefaultUseCase
import domain.ApiResult
import domain.DefaultRepository
import domain.SessionRepository

class ShowEventTicketsBarcodesUseCase(
    private val localRepository: SessionRepository,
    private val shouldShowEventTicketsBarcodesUseCase: ShouldShowEventTicketsBarcodesUseCase,
    private val getSdkConfigurationColourUseCase: GetSdkConfigurationDefaultUseCase
) {
    suspend fun shouldShowBarcodes(eventId: String): ApiResult<UserEventDetailsHeader, DefaultRepository> {
        return when(val eventResponse = localRepository.getEvent(eventId = eventId)) {
            is ApiResult.Success -> {
                // Tickets with a null eventBackground are skipped. If the ticket list is null or
                // no ticket has a colour, the SDK's base hex colour is used instead.
                val event = eventResponse.payload
                // First ticket background colour, falling back to the SDK's configured colour
                val backgroundColor = event.tickets
                    ?.firstNotNullOfOrNull { it.eventBackground }
                    ?: getSdkConfigurationColourUseCase.getBaseHexColorOrDefault()

                // The barcode flag depends only on eventDateUtc.
                when(val barcodeResponse = shouldShowEventTicketsBarcodesUseCase.shouldShowBarcodes(
                    eventStartTime = event.eventDateUtc
                )) {
                    is ApiResult.Success -> {
                        ApiResult.Success(
                            UserEventDetailsHeader(
                                event = event,
                                shouldDisplayBarcodes = barcodeResponse.payload,
                                backgroundColor = backgroundColor
                            )
                        )
                    }
                    else -> ApiResult.Failure(DefaultRepository.instance)
                }
            }
            else ->  ApiResult.Failure(DefaultRepository.instance)
        }
    }
}
