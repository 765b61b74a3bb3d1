/*
 * Forwards the GalroTro ticketing SDK's analytics callbacks to GA360. register installs an inner
 * AnalyticsHandler with GalroTroSDK. Each page-view callback is posted to the main looper, where
 * the SDK page is mapped to a snake_case name and sent either as a ticketing button event, for
 * names in buttonTitles, or as a page-view event. GA's current screen is set before either event
 * is sent. User-action callbacks are only logged at debug level. Event name and date come from
 * ticket metadata and are empty strings otherwise.
 */
package com.cyralin.ticketing.analytics

import android.os.Handler
import android.os.Looper
import com.valberex.mancityapp.android.ga360.GA360
import com.valberex.mancityapp.android.ga360.TicketingButtonEvent
import com.valberex.mancityapp.android.ga360.TicketingPageViewEvent
import com.valberex.mancityapp.android.log.McLog
import com.galrotro.emea.sdk.GalroTroSDK
import com.galrotro.emea.sdk.analytics.GalroTroAnalyticsHandler
import com.galrotro.emea.sdk.analytics.GalroTroAnalyticsMetadata
import com.galrotro.emea.sdk.analytics.GalroTroPage
import com.galrotro.emea.sdk.analytics.GalroTroUserAction

class AnalyticsTrackerImpl(private val ga: GA360) : AnalyticsTracker {

    /**
     * It is inner so it can reach the outer class's private helpers and handler. Each register
     * call creates a fresh instance.
     */
    inner class AnalyticsHandler : GalroTroAnalyticsHandler {

        override fun userDidView(page: GalroTroPage, crmId: String, metadata: GalroTroAnalyticsMetadata) {
            dispatchView(page, crmId, metadata)
        }

        private fun dispatchView(page: GalroTroPage, crmId: String, metadata: GalroTroAnalyticsMetadata) {
            // Posting returns at once, and the GA calls and logging run later on the main thread
            // in posting order, whichever thread the SDK calls from.
            postToMainThread {
                val pageName = pageName(page)
                trackPage(pageName, metadata)
                McLog.instance.logDebug("GalroTro Analytics didView: page = $pageName, crmId = $crmId, metadata: ${metadataToString(metadata)}")
            }
        }

        override fun userDidPerform(
                action: GalroTroUserAction,
                onPage: GalroTroPage,
                crmId: String,
                metadata: GalroTroAnalyticsMetadata
        ) {
            // No GA event is sent for user actions. PullToRefresh is printed as "swipe_to_refresh"
            // by userActionName, and other actions use their toString.
            McLog.instance.logDebug("GalroTro Analytics didPerform: Action = ${userActionName(action)}, onPage = ${pageName(onPage)}, crmRd = $crmId, metadata: ${metadataToString(metadata)}")
        }
    }

    /**
     * Bound to the main looper at construction, and used only by postToMainThread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun register() {
        GalroTroSDK.setAnalyticsHandler(AnalyticsHandler())
    }

    private fun trackPage(pageName: String, metadata: GalroTroAnalyticsMetadata) {
        // For example, "donate" becomes a button event with pageName "donate", while "tickets"
        // becomes a page view with pageTitle "tickets".
        if (pageName in buttonTitles) {
            sendButtonEvent(pageName, metadata)
        } else {
            sendPageViewEvent(pageName, metadata)
        }
    }

    private fun postToMainThread(action: () -> Unit) {
        handler.post {
            action()
        }
    }

    /**
     * Only the two ticket metadata kinds give a date, read from their eventMetadata. EmptyMetadata
     * and a bare EventMetadata fall to else and give "".
     */
    private fun getEventDate2(metadata: GalroTroAnalyticsMetadata) = when (metadata) {
        is GalroTroAnalyticsMetadata.SingleTicketMetadata -> metadata.eventMetadata.eventDate.toString()
        is GalroTroAnalyticsMetadata.MultipleTicketsMetadata -> metadata.eventMetadata.eventDate.toString()
        else -> ""
    }

    /**
     * Follows the same rule as getEventDate2, reading eventName instead of eventDate.
     */
    private fun getEventName2(metadata: GalroTroAnalyticsMetadata) = when (metadata) {
        is GalroTroAnalyticsMetadata.SingleTicketMetadata -> metadata.eventMetadata.eventName.toString()
        is GalroTroAnalyticsMetadata.MultipleTicketsMetadata -> metadata.eventMetadata.eventName.toString()
        else -> ""
    }

    private fun userActionName(action: GalroTroUserAction) =
            if (action == GalroTroUserAction.PullToRefresh) "swipe_to_refresh" else action.toString()

    /**
     * There is no else branch, so the compiler requires every metadata subtype to be listed here.
     */
    private fun metadataToString(metadata: GalroTroAnalyticsMetadata) =
            when (metadata) {
                is GalroTroAnalyticsMetadata.EmptyMetadata -> "empty"
                is GalroTroAnalyticsMetadata.SingleTicketMetadata -> metadata.toString()
                is GalroTroAnalyticsMetadata.MultipleTicketsMetadata -> metadata.toString()
                is GalroTroAnalyticsMetadata.EventMetadata -> metadata.toString()
            }

    /**
     * These strings must match the entries in buttonTitles exactly, or donate, resell and forward
     * would be sent as page views.
     */
    private fun pageName(page: GalroTroPage) =
        when (page) {
            is GalroTroPage.Tickets -> "tickets"
            is GalroTroPage.TicketsExpanded -> "tickets_expanded"
            is GalroTroPage.Events -> "events"
            is GalroTroPage.PastEvents -> "past_events"
            is GalroTroPage.TicketBarcodeFullscreen -> "ticket_barcode_fullscreen"
            is GalroTroPage.Donate -> "donate"
            is GalroTroPage.Distribute -> "distribute"
            is GalroTroPage.Resell -> "resell"
            is GalroTroPage.Forward -> "forward"
        }

    /**
     * The parameter it is the mapped page name, used both as the screen name and as the event's
     * pageName.
     */
    private fun sendButtonEvent(it: String, metadata: GalroTroAnalyticsMetadata) {
        ga.setCurrentScreen(it)
        ga.trackTicketingButton(TicketingButtonEvent(pageName = it, eventName = getEventName2(metadata), eventDate = getEventDate2(metadata)))
    }

    /**
     * Mirrors sendButtonEvent, but the page name goes into pageTitle of a page-view event.
     */
    private fun sendPageViewEvent(it: String, metadata: GalroTroAnalyticsMetadata) {
        ga.setCurrentScreen(it)
        ga.trackTicketingPageView(TicketingPageViewEvent(pageTitle = it, eventName = getEventName2(metadata), eventDate = getEventDate2(metadata)))
    }
}
