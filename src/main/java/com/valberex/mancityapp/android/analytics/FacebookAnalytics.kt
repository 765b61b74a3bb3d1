/*
 * Singleton around Facebook's AppEventsLogger that takes event names and parameter keys from
 * string resources. The context is injected through Koin and read while the object initializes to
 * create the logger. The helper methods each put one string parameter into a Bundle and route it
 * through logEvent, which also writes a debug log line.
 */
package com.valberex.mancityapp.android.analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.valberex.mancityapp.android.log.McLog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Object used to log Facebook analytics events.
 */
object FacebookAnalytics : KoinComponent {
    private val appContext by inject<Context>()

    /**
     * Reading appContext here resolves the injection during object initialization, so Koin must
     * already provide a Context when FacebookAnalytics is first used.
     */
    private val eventsLogger = AppEventsLogger.newLogger(appContext)

    init {
        McLog.logDebug("Facebook Analytics was initialized. App id: ${eventsLogger.applicationId}")
    }

    fun logFixtureEvent(fixtureId: String) {
        val fixtureIdKey = appContext.getString(R.string.fb_fixture_id)
        val fixtureIdEvent = appContext.getString(R.string.fb_fixture)

        val params = Bundle()
        params.putString(fixtureIdKey, fixtureId)

        logEvent(fixtureIdEvent, params)
    }

    fun logEvent(eventName: String, params: Bundle? = null) {
        McLog.logDebug("Facebook event = $eventName => $params ")

        // Without params the name-only overload is used rather than passing an empty Bundle.
        if (params != null) {
            eventsLogger.logEvent(eventName, params)
        } else {
            eventsLogger.logEvent(eventName)
        }
    }

    fun logUrlEvent(eventName: String, url: String) {
        val urlEventParam = appContext.getString(R.string.fb_url)

        val params = Bundle().apply {
            putString(urlEventParam, url)
        }

        logEvent(eventName, params)
    }

    /**
     * Both the event name and the parameter key come from resources; only the value is the
     * supplied id.
     */
    fun logUserIdEvent(userId: String) {
        val eventName = appContext.getString(R.string.fb_user_id)
        val userIdParam = appContext.getString(R.string.fb_user_id_param)

        val params = Bundle().apply {
            putString(userIdParam, userId)
        }

        logEvent(eventName, params)
    }
}
