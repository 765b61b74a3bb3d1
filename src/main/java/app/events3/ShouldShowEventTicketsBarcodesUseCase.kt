/*
 * Decides whether the ticket barcodes for an event may be shown yet. The result is wrapped in
 * ApiResult.Success, or it is ApiResult.Failure when the local configuration cannot be read. The
 * configured hideTicketBarcodeUntil value is an hours:minutes:seconds offset. It is subtracted
 * from the parsed event start time to get the moment barcodes become visible, and the answer is
 * whether DateUtils.isInPast reports that moment as past. When the start time or offset is
 * missing, or cannot be turned into a date, the answer falls back to showing barcodes. Each step
 * is written to the navigation logger.
 */
package app.events3

import app.listener.NavigationListener
import app.sdk.GetSdkConfigurationUseCase
import cache.DateUtils
import domain.ApiResult
import domain.DefaultRepository
import java.util.Calendar
import java.util.Date

class ShouldShowEventTicketsBarcodesUseCase(
    private val getSdkConfigurationUseCase: GetSdkConfigurationUseCase,
    private val logger: NavigationListener
) {

    suspend fun shouldShowBarcodes(eventStartTime: String?): ApiResult<Boolean, DefaultRepository> {

        val summaryWrapper = getSdkConfigurationUseCase.localRepository.getConfiguration()

        if (summaryWrapper is ApiResult.Success) {
            val hideTicketsUntilDelta = summaryWrapper.payload.hideTicketBarcodeUntil
            // Starts true so that every path that cannot compute a display time ends by showing
            // the barcodes.
            var hasEventStarted = true
            var barcodesAreDisplaying = hasEventStarted

            var message = "Calculating if the barcode display time has already come. " +
                    "Event start time '$eventStartTime'. Hide tickets until '" +
                    "$hideTicketsUntilDelta'."

            logger.onConfirmWith("[ShouldShowEventTicketsBarcodes]: $message.")

            // With either input null the whole check is skipped and barcodes stay visible.
            if (eventStartTime != null && hideTicketsUntilDelta != null) {
                val eventStartTimeAsDate = DateUtils.parseDate(eventStartTime)

                if (eventStartTimeAsDate != null) {
                    var barcodeDisplayDate: Date? = null

                    try {
                        val calendar = Calendar.getInstance()
                        calendar.time = eventStartTimeAsDate

                        // Destructuring needs at least three parts, so a value like "02:00" throws
                        // here and is caught below; extra parts are ignored, and non-numeric parts
                        // fail in toInt. Example: start 20:00:00 with offset "01:30:00" gives a
                        // display time of 18:30:00.
                        val (hours, minutes, seconds) = hideTicketsUntilDelta
                            .split(":")

                        calendar.add(Calendar.HOUR_OF_DAY, -hours.toInt())
                        calendar.add(Calendar.MINUTE, -minutes.toInt())
                        calendar.add(Calendar.SECOND, -seconds.toInt())

                        barcodeDisplayDate = calendar.time
                    } catch (error: Exception) {
                    }

                    // Null here means the offset could not be applied, so hasEventStarted keeps
                    // its default of true.
                    if (barcodeDisplayDate != null) {
                        message = "Time when ticket can be shown is '$barcodeDisplayDate'."
                        logger.onConfirmWith("[ShouldShowEventTicketsBarcodes]: $message.")
                        hasEventStarted = DateUtils.isInPast(barcodeDisplayDate)
                        message = "Has the event time already come = $hasEventStarted."
                        logger.onConfirmWith("[ShouldShowEventTicketsBarcodes]: $message.")
                    } else {
                        message = "Could not subtract hide tickets until from event start time."
                        logger.onConfirmWith("[ShouldShowEventTicketsBarcodes]: $message.")
                    }
                } else {
                    message = "Could not convert event start time to Date."
                    logger.onConfirmWith("[ShouldShowEventTicketsBarcodes]: $message.")
                }

                barcodesAreDisplaying = hasEventStarted
            }

            message = "Tickets barcodes will ${if (barcodesAreDisplaying) "" else "not "}be shown."
            logger.onConfirmWith("[ShouldShowEventTicketsBarcodes]: $message.")

            return ApiResult.Success(barcodesAreDisplaying)
        } else {
            logger.onConfirmWith("[ShouldShowEventTicketsBarcodes]: Could not get configuration from local repository..")
            // The failure carries no detail of what went wrong, only DefaultRepository.instance.
            return ApiResult.Failure(DefaultRepository.instance)
        }
    }
}
