/*
 * Contract with one register call that attaches an analytics listener somewhere.
 */
package com.cyralin.ticketing.analytics

interface AnalyticsTracker {
    fun register()
}
