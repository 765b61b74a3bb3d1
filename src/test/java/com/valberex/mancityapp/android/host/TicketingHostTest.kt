package com.valberex.mancityapp.android.host

import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment

/**
 * The ticketing screens of the signed-in test user (the SDK's Compose screens in
 * GalroTroSDKActivity). Each test class opens the activity once: Koin's Compose scope outlives
 * the Koin a test stops.
 */
abstract class TicketingHostTest : StubServerTest() {
    protected val app = RuntimeEnvironment.getApplication()
    protected val host = Host(screenshots = false)

    protected fun nodes(): List<SemanticsNode> = listOfNotNull(host.latestDialog()?.window?.decorView, host.current?.window?.decorView)
        .flatMap { host.views(it) }.filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /** Waits, as a user does, until the screen shows [text], and prints it as [name]. */
    protected fun shows(text: String, name: String): List<String> {
        host.waitFor(text, 60_000)
        return host.show(name)
    }

    /** Scrolls the screen's list to its end, as a user's swipes do, letting it load what it asks for. */
    protected fun scrollDown() = repeat(8) {
        nodes().filter { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2_000f) }
        host.settle(1_000)
    }

    /** Taps the control (on the screen or its dialog) whose text holds [text], as a user does. */
    protected fun press(text: String) {
        val control = { nodes().firstOrNull { node -> SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } } }
        host.settle(10_000) { control() != null }
        control()!!.config[SemanticsActions.OnClick].action!!.invoke()
        host.settle(2_000)
    }

    /** The event's tickets as the API answers them again: a minute on (sooner, the SDK answers an event's tickets from its cache), back to the events and the event again. */
    protected fun reopened(event: String, name: String): List<String> {
        val since = System.currentTimeMillis()
        host.settle(62_000) { System.currentTimeMillis() - since > 61_000 }
        host.back()
        host.tap(event)
        host.settle(5_000)
        return host.show(name)
    }

    /** The test user, signed in, opens ticketing (as My account's Tickets card does) and authorises this device. */
    protected fun authorised() {
        host.signedIn()
        host.open(Intent("cyralin.intent.action.view.GalroTroSDKActivity").setPackage(app.packageName))
        shows("Authorise", "Ticketing: consent")
        host.tick("I understand")
        host.tap("Authorise")
    }

    /** Authorised, with the ticket actions on (as an embedding app's GalroTroConfig sets them), the user opens City v Rovers's tickets. */
    protected fun roversWithActions() {
        authorised()
        host.ticketActions(true)
        host.tap("City v Rovers")
        shows("3 tickets", "Ticketing: event today")
    }
}
