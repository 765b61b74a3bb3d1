/*
 * Registers an analytics handler with the GalroTro SDK that turns each reported page view and user
 * action into a debug log line through McLog. registerAnalyticsHandler builds the inner handler
 * and hands it to the SDK, which then calls userDidView and userDidPerform. Those calls format
 * their arguments through the three private label extensions, which map SDK pages, actions and
 * metadata to short strings.
 */
package com.cyralin.ticketing.analytics

import com.valberex.mancityapp.android.log.McLog
import com.galrotro.emea.sdk.GalroTroSDK
import com.galrotro.emea.sdk.analytics.GalroTroAnalyticsHandler
import com.galrotro.emea.sdk.analytics.GalroTroAnalyticsMetadata
import com.galrotro.emea.sdk.analytics.GalroTroPage
import com.galrotro.emea.sdk.analytics.GalroTroUserAction

class TicketingAnalyticsHandlerImpl : TicketingAnalyticsHandler {

    override fun registerAnalyticsHandler() {
        // A new handler instance is built on every call; it holds no fields, so any two instances
        // behave the same.
        GalroTroSDK.setAnalyticsHandler(AnalyticsHandler())
    }

    /**
     * Declared inner because the label functions are member extensions of the outer class and need
     * its instance as their dispatch receiver.
     */
    inner class AnalyticsHandler : GalroTroAnalyticsHandler {

        override fun userDidView(
            page: GalroTroPage,
            crmId: String,
            metadata: GalroTroAnalyticsMetadata
        ) {
            McLog.d(
                "GalroTro Analytics didView: " +
                        "page = ${page.toPageLabel()}, " +
                        "crmId = $crmId, " +
                        "metadata: ${metadata.toMetadataLabel()}"
            )
        }

        override fun userDidPerform(
            action: GalroTroUserAction,
            onPage: GalroTroPage,
            crmId: String,
            metadata: GalroTroAnalyticsMetadata
        ) {
            // Same format as userDidView, with the action label first and the page it happened on
            // second.
            McLog.d(
                "GalroTro Analytics didPerform: " +
                        "Action = ${action.toActionLabel()}, " +
                        "onPage = ${onPage.toPageLabel()}, " +
                        "crmRd = $crmId, " +
                        "metadata: ${metadata.toMetadataLabel()}"
            )
        }
    }

    /**
     * Only PullToRefresh gets a fixed label; every other action falls back to its toString, so a
     * PullToRefresh action logs as swipe_to_refresh.
     */
    private fun GalroTroUserAction.toActionLabel(): String {
        return when (this) {
            GalroTroUserAction.PullToRefresh -> "swipe_to_refresh"
            else -> this.toString()
        }
    }

    private fun GalroTroPage.toPageLabel(): String {
        // No else branch: this when must cover every GalroTroPage subtype, so a new page fails to
        // compile until it gets a label.
        return when (this) {
            is GalroTroPage.Tickets -> "tickets"
            is GalroTroPage.Distribute -> "distribute"
            is GalroTroPage.Donate -> "donate"
            is GalroTroPage.Forward -> "forward"
            is GalroTroPage.Resell -> "resell"
            is GalroTroPage.Events -> "events"
            is GalroTroPage.PastEvents -> "past_events"
            is GalroTroPage.TicketBarcodeFullscreen -> "ticket_barcode_fullscreen"
            is GalroTroPage.TicketsExpanded -> "tickets_expanded"
        }
    }

    /**
     * Metadata other than EmptyMetadata is logged through its own toString; like toPageLabel, this
     * when has no else branch, so a new metadata subtype must be handled here before the code
     * compiles.
     */
    private fun GalroTroAnalyticsMetadata.toMetadataLabel(): String {
        return when (this) {
            is GalroTroAnalyticsMetadata.EmptyMetadata -> "empty"
            is GalroTroAnalyticsMetadata.EventMetadata -> "$this"
            is GalroTroAnalyticsMetadata.SingleTicketMetadata -> "$this"
            is GalroTroAnalyticsMetadata.MultipleTicketsMetadata -> "$this"
        }
    }
}
