package com.valberex.mancityapp.android.host

import com.valberex.mancityapp.android.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The screens within three touches of the start, on a phone of 360 by 740 dp, reached by touch as
 * a user does: none holds a control, a text or an image that is 0 px, off the screen or out of a
 * touch's reach (see [Host.layoutFaults]).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class WalkTest : StubServerTest() {
    private val faults = mutableListOf<String>()
    private val host = Host(out = {}, screenshots = false)

    private fun check(name: String) {
        faults += host.layoutFaults(name)
    }

    private fun tap(vararg texts: String) = texts.forEach { host.tap(it); check(it) }

    @Test
    fun eachScreenFromTheStartCanBeUsedOnAPhone() {
        host.start()
        check("Onboarding")
        tap("Get started", "Not now", "Not now", "Maybe later")
        listOf("News", "Video", "Fixtures", "Buy", "Home").forEach { host.openTab(it); check(it) }
        // Home's feed, read through.
        while (host.scroll("Home")) check("Home, scrolled")
        host.current!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).scrollToPosition(0)
        host.tap(host.shown(R.id.my_account_view).first())
        check("My account")
        tap("Settings")
        host.back()
        host.back()
        host.openTab("News")
        tap("Riverside edge Northbridge in five-goal thriller")
        host.back()
        host.openTab("Video")
        tap("Interview: the manager on the Northbridge win")
        host.back()
        host.openTab("Fixtures")
        tap("Harbour")
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }
}
