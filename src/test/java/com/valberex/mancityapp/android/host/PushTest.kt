/*
 * Delivers push data maps to the app's messaging service through Host and checks what each map
 * leads to. A "_wp" map raises an analytics toast and a notification whose tap opens MainActivity,
 * an "_ab" map is taken without the unknown-format log, and a map with neither is logged as
 * unknown. Every check reads Robolectric's shadow log and toasts, where the app's reactions are
 * recorded.
 */
package com.valberex.mancityapp.android.host

import com.valberex.mancityapp.android.preference.McDevToolsPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Push messages, delivered to the app's messaging service as FCM delivers them. */
@RunWith(RobolectricTestRunner::class)
class PushTest : StubServerTest() {
    private val host = Host(out = {}, screenshots = false)

    /**
     * True once any log line so far, under any tag, holds the unknown-format text; the log is not
     * cleared within a test, so a later call also sees earlier messages.
     */
    private fun unknownFormatLogged() = ShadowLog.getLogs().any { it.msg.contains("Unknown notification format!") }

    @Test
    fun wonderPushMessageIsLoggedAndItsNotificationOpensItsLink() {
        host.onboarded()
        // The developer tools' toggle shows each analytics event as a toast.
        GlobalContext.get().get<McDevToolsPreferences>().setToastsGa360LogsEnabled(true)
        host.push(mapOf("_wp" to """{"targetUrl": "cyralin://homescreen?utm_source=wonderpush&utm_medium=push",
            "alert": {"title": "Team news", "text": "The line-up is in"}, "payload": {"campaignName": "Matchday Line-up"}}"""))
        val event = ShadowToast.getTextOfLatestToast()
        assertTrue(event, event.contains("event = notification") && event.contains("matchday_line-up") && event.contains("wonderpush"))
        assertFalse(unknownFormatLogged())
        assertEquals("MainActivity", host.tapNotification("Team news").javaClass.simpleName)
    }

    @Test
    fun brazeTakesItsOwnMessagesAndOthersAreLoggedAsUnknown() {
        host.push(mapOf("_ab" to "true", "t" to "Braze title", "a" to "Braze text"))
        assertFalse(unknownFormatLogged())
        // Checked right after the "_ab" map logged nothing, so the assertion below turns true only
        // because of this map.
        host.push(mapOf("message" to "hello"))
        assertTrue(unknownFormatLogged())
    }
}
