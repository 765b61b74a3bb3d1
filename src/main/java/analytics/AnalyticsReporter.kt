/*
 * Forwards pull-to-refresh and page-view events to a GalroTroAnalyticsHandler, attaching the CRM
 * id from the injected provider or "UNKNOWN_CRM_ID" when the provider yields null. Until
 * setHandler is called, every track call is silently dropped by the safe call on the nullable
 * handler.
 */
package analytics

import app.compose2.CrmIdFunction
import com.galrotro.emea.sdk.analytics.GalroTroAnalyticsHandler
import com.galrotro.emea.sdk.analytics.GalroTroAnalyticsMetadata
import com.galrotro.emea.sdk.analytics.GalroTroPage
import com.galrotro.emea.sdk.analytics.GalroTroUserAction

class AnalyticsReporter(private val crmIdProvider: CrmIdFunction) : AnalyticsTracker2 {

    private var handler: GalroTroAnalyticsHandler? = null

    override fun trackPullToRefresh(
        action: GalroTroUserAction.PullToRefresh,
        onPage: GalroTroPage,
        metadata: GalroTroAnalyticsMetadata.EmptyMetadata
    ) {
        handler?.userDidPerform(
            action,
            onPage,
            crmIdProvider.invoke() ?: "UNKNOWN_CRM_ID",
            metadata
        )
    }

    override fun trackPageView(page: GalroTroPage, metadata: GalroTroAnalyticsMetadata) {
        handler?.userDidView(
            page,
            crmIdProvider.invoke() ?: "UNKNOWN_CRM_ID",
            metadata
        )
    }

    override fun setHandler(delegate: GalroTroAnalyticsHandler) {
        // Replaces any earlier handler, so later events reach only this one.
        handler = delegate
    }
}
