package com.valberex.mancityapp.android.host

import android.Manifest
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): mvn -q test -Dtest=AppHost [-Dapp.open=TAB|DEEP_LINK] [-Dapp.signIn=true] [-Dapp.tap=TEXT|[x] TEXT|>] [-Dapp.ticketActions=true] [-Dapp.home=true] [-Dapp.views=true]
 * Starts the stub server, then runs the app in Robolectric through [Host], on a phone of 360 by 740 dp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class AppHost : StubServerTest() {
    @Test
    fun run() {
        val host = Host()
        val open = System.getProperty("app.open")?.takeIf { it.isNotEmpty() }
        // -Dapp.signIn=true: the test user signs in through My account's button first and then opens the tab (or through the sign-in page a link opens).
        when {
            // A link opens on a device where onboarding was done, as a tab does.
            System.getProperty("app.signIn") != "true" -> host.apply { if (open != null) onboarded() }.start(open)
            open == null -> host.signedIn()
            !open.contains("://") -> host.signedIn().also { host.start(open) }
            else -> host.onboarded().also { host.start(open) }.also { host.signIn() }
        }
        // -Dapp.tap='TEXT|TEXT...' (then -Dapp.tapLink=TEXT: the link in that text): the user taps what shows each TEXT in turn.
        val taps = System.getProperty("app.tap").orEmpty().split('|').filter { it.isNotEmpty() }
        val link = System.getProperty("app.tapLink")?.takeIf { it.isNotEmpty() }
        taps.forEach { text ->
            // "[x] TEXT": the user ticks the check box beside TEXT.
            if (text.startsWith("[x] ")) return@forEach host.tick(text.removePrefix("[x] ")).also { host.show("${host.current!!.javaClass.simpleName}-ticked") }
            // ">": the user swipes the screen's pager on to its next page.
            if (text == ">") return@forEach host.swipe().also { host.show("${host.current!!.javaClass.simpleName}-swiped") }
            host.scrollTo(text)
            val before = host.current
            // A tap that changes the screen within its activity (a fragment, a page) shows it too.
            if (host.tap(text, last = true) === before) host.show("${before!!.javaClass.simpleName}-$text")
            // -Dapp.ticketActions=true: the host configures the ticketing SDK with its ticket actions on, as an embedding app's GalroTroConfig does (the app's own wrapper leaves them off), once the SDK's initialize has set them.
            if (System.getProperty("app.ticketActions") == "true") host.ticketActions(true)
        }
        link?.let { host.scrollTo(it); host.tapLink(it) }
        // The user stays on the screen reached a while: live updates (stubs/data/realtime) may move it.
        if (taps.isNotEmpty()) host.settle(10_000).also { host.show("${host.current!!.javaClass.simpleName}-later") }
        // -Dapp.home=true: then the home button, on a device where notifications are allowed (as onboarding asks): the notifications posted are printed, and the last is tapped.
        if (System.getProperty("app.home") == "true") {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            host.home()
            val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
            posted.forEach { println("== Notification: ${it.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)} | ${it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)}") }
            posted.lastOrNull()?.let { host.tapNotification(it.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString()) }
        }
        if (taps.isNotEmpty() || link != null) return
        // A tab is scrolled through, as a user reads it, up to a few dozen screens.
        if (open != null && !open.contains("://")) {
            repeat(30) { if (!host.scroll("${host.current!!.javaClass.simpleName}-$open")) return }
        }
    }
}
