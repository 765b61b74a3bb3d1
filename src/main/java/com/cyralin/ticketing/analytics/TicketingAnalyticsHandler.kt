package com.cyralin.ticketing.analytics

/**
 * Installs an analytics handler on the GalroTro SDK before its screens show.
 */
interface TicketingAnalyticsHandler {
    fun registerAnalyticsHandler()
}
