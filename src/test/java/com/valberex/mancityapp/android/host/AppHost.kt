package com.valberex.mancityapp.android.host

import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * The start command (README): mvn -q test -Dtest=AppHost [-Dapp.open=TAB|DEEP_LINK] [-Dapp.tap=TEXT,...]
 * Starts the stub server, then runs the app in Robolectric through [Host], and taps each text given in turn.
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
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun run() {
        val open = System.getProperty("app.open")?.takeIf { it.isNotEmpty() }
        val host = Host()
        host.start(open)
        // A tab is scrolled through, as a user reads it, up to a few dozen screens.
        if (open != null && !open.contains("://")) {
            repeat(30) { if (!host.scroll("${host.current!!.javaClass.simpleName}-$open")) return }
        }
    }
}
