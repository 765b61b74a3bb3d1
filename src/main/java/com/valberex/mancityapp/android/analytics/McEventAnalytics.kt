package com.valberex.mancityapp.android.analytics

import android.content.Context
import android.os.Bundle
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * This class gives access to Facebook Analytics
 */
object McEventAnalytics : KoinComponent {
    val instance: McEventAnalytics get() = this

    /**
     * Resolved lazily from Koin on first use; a Context must be registered by then.
     */
    private val appContext by inject<Context>()

    /**
     * Log default event to Facebook
     */
    fun logDefaultEvent() {
        val eventName = appContext.getString(R.string.ma_default)
        FacebookAnalytics.logEvent(eventName)
    }

    /**
     * Log fixture event with specific fixture id
     */
    fun logFixture(fixtureId: String) {
        FacebookAnalytics.logFixtureEvent(fixtureId)
    }

    /**
     * Log promo event with specific promo url
     */
    fun logPromoEvent(promoUrl: String) {
        val eventName = appContext.getString(R.string.ma_promo)
        // The promo, url and external-link events share the url parameter and differ only in event
        // name.
        FacebookAnalytics.logUrlEvent(eventName, promoUrl)
    }

    /**
     * Log url event
     */
    fun logUrlEvent(url: String) {
        val eventName = appContext.getString(R.string.ma_url)
        FacebookAnalytics.logUrlEvent(eventName, url)
    }

    /**
     * Log external url event
     */
    fun logExternalUrlEvent(url: String) {
        val eventName = appContext.getString(R.string.ma_external_link)
        FacebookAnalytics.logUrlEvent(eventName, url)
    }

    /**
     * Log product event with specific product id
     */
    fun logProductEvent(productId: String) {
        val eventName = appContext.getString(R.string.ma_product)
        val productIdParam = appContext.getString(R.string.ma_product_id)
        // The event is logged inside apply, after the product id is set.
        Bundle().apply {
            putString(productIdParam, productId)

            FacebookAnalytics.logEvent(eventName, this)
        }
    }
}
