package com.valberex.mancityapp.android.host

import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * The start command (README): mvn -q test -Dtest=AppHost [-Dapp.open=TAB|DEEP_LINK] [-Dapp.signIn=true] [-Dapp.tap=TEXT]
 * Starts the stub server, then runs the app in Robolectric through [Host].
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer(StubServer.defaultData())
            System.setProperty("stub.server", server.url())
            System.setProperty("stub.secure.server", server.secureUrl())
            System.setProperty("stub.realtime", server.realtime().address())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun run() {
        val host = Host()
        val open = System.getProperty("app.open")?.takeIf { it.isNotEmpty() }
        // -Dapp.signIn=true: the test user signs in through My account's button (or the sign-in page a link opens) first.
        when {
            // A link opens on a device where onboarding was done, as a tab does.
            System.getProperty("app.signIn") != "true" -> host.apply { if (open != null) onboarded() }.start(open)
            open == null -> host.signedIn()
            else -> host.onboarded().also { host.start(open) }.also { host.signIn() }
        }
        // -Dapp.tap=TEXT: then a tap on what shows TEXT, as a user's (a game under way in the Fixtures tab: its match centre).
        System.getProperty("app.tap")?.takeIf { it.isNotEmpty() }?.let { host.scrollTo(it); host.tap(it); return }
        // A tab is scrolled through, as a user reads it, up to a few dozen screens.
        if (open != null && !open.contains("://")) {
            repeat(30) { if (!host.scroll("${host.current!!.javaClass.simpleName}-$open")) return }
        }
    }
}
