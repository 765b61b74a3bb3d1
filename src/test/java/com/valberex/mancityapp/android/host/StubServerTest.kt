package com.valberex.mancityapp.android.host

import com.google.gson.JsonParser
import java.nio.file.Files
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import stubserver.StubServer

/** A test of the running app against its own stub server, which the app reaches through stub.server. */
abstract class StubServerTest {
    protected lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer(StubServer.defaultData())
        System.setProperty("stub.server", server.url())
        System.setProperty("stub.secure.server", server.secureUrl())
        System.setProperty("stub.realtime", server.realtime().address())
    }

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    protected val changed by lazy { Files.createTempDirectory("data") }

    /** Restarts the stub server with the data file at [path] changed by [change], and the files changed before. */
    protected fun serveChanged(path: String, change: (String) -> String) {
        Files.createDirectories(changed.resolve(path).parent)
        Files.writeString(changed.resolve(path), change(Files.readString(StubServer.defaultData().resolve(path))))
        server.stop()
        server = StubServer(changed, StubServer.defaultData())
        System.setProperty("stub.server", server.url())
        System.setProperty("stub.secure.server", server.secureUrl())
        System.setProperty("stub.realtime", server.realtime().address())
    }

    /**
     * Home's next fixture (its match card; in app/v1/home.json the last game, at full time) made the
     * men's [game] of the Fixtures tab's data (footballdata/fixtures/43.json: f44001 is under way), with a live commentary.
     */
    protected fun nextFixture(game: String) = serveChanged("app/v1/home.json") { feed ->
        val fixtures = JsonParser.parseString(Files.readString(StubServer.defaultData().resolve("footballdata/fixtures/43.json"))).asJsonObject["fixtures"].asJsonArray
        val fixture = fixtures.map { it.asJsonObject }.first { it["id"].asString == game }.apply { addProperty("commentaryId", 7001) }
        JsonParser.parseString(feed).asJsonObject.apply { add("nextFixture", fixture) }.toString()
    }
}
