package com.cyralin.ticketing.analytics

/**
 * Values that are expected to come from [com.galrotro.emea.sdk.analytics.GalroTroUserAction].
 *
 * [PullToRefresh] ->  swipe_to_refresh
 */
object AnalyticsAction
