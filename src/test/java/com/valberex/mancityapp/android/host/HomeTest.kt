package com.valberex.mancityapp.android.host

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valberex.mancityapp.android.R
import com.valberex.mancityapp.android.main.MainActivity
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home's feed (stubs/data/app/v1/home.json), read, tapped and reloaded as a user does. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : StubServerTest() {
    private val shown = mutableListOf<String>()
    private val host = Host(out = { shown += it }, screenshots = false)

    @Test
    fun feedShowsEachKindInTheFeedsOrder() {
        val main = host.start("Home")
        val adapter = main.findViewById<RecyclerView>(R.id.recycler_view).adapter!!
        // The next fixture's match card (its video and its overview), top contextual promos, featured
        // story, five news under their header, an image promo, the City+ section (header, top picks
        // heading, featured pick, other picks, live and upcoming), the second image promo, the other
        // news under a header, fixture lists, tables and the second contextual promos.
        assertEquals(
            listOf(-5, -6, -7, -2, -1, -3, -3, -3, -3, -3, -4, -8, -9, -10, -11, -14, -4, -1, -3, -3, -12, -13, -7),
            (0 until adapter.itemCount).map { adapter.getItemViewType(it) },
        )
        var screens = 0
        while (screens++ < 30 && host.scroll("Home")) Unit
        val texts = shown.joinToString(" | ")
        listOf(
            "Riverside edge Northbridge in five-goal thriller", "Stadium tours open for the winter holidays",
            "Live and upcoming on CITY+", "Men's fixtures", "Northbridge",
        ).forEach { assertTrue(it, texts.contains(it)) }
    }

    /** Home, then a tap on the first entry of its [nth] item of [viewType] (the first page or row of a list within it; or its [text]), as a user does. */
    private fun tapItem(viewType: Int, text: String? = null, nth: Int = 0): Activity {
        val list = host.start("Home").findViewById<RecyclerView>(R.id.recycler_view)
        val position = (0 until list.adapter!!.itemCount).filter { list.adapter!!.getItemViewType(it) == viewType }[nth]
        list.scrollToPosition(position)
        host.settle(1_000)
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        val entry = host.views(item).filterIsInstance<RecyclerView>().firstOrNull()?.getChildAt(0) ?: item
        return text?.let { host.tap(it) } ?: host.tap(host.views(entry).last { it !is ViewGroup && it.isShown })
    }

    @Test
    fun eachKindOpensItsLink() {
        // A contextual promo (cyralin://tables/43/8), a fixture list, the City+ featured pick, live and upcoming, and a table.
        assertTrue(tapItem(-7).let { it is MainActivity && shown.last().contains("Club | P | W") })
        assertTrue(server.requests().contains("/footballdata/fixtures/table?competitionId=8&teamId=43&lang=en"))
        assertTrue(tapItem(-12).let { it is MainActivity && shown.last().contains("Add to calendar") })
        assertEquals("VideoDetailsActivity", tapItem(-10).javaClass.simpleName)
        assertEquals("NewsDetailsActivity", tapItem(-14).javaClass.simpleName)
        assertTrue(shown.last(), shown.last().contains("Preview: Riverside Athletic v Harbour Town"))
        // A table opens the Fixtures tab's tables from its league's name text (Show all).
        assertTrue(shown.last(), tapItem(-13, "Show all").let { it is MainActivity && shown.last().contains("Club | P | W") })
        // An image promo opens its web page in the browser, or the screen of the app's own link it names (cyralin://news/n1000).
        tapItem(-4)
        assertEquals("https://shop.club.example/kits", host.browser.address)
        assertEquals("NewsDetailsActivity", tapItem(-4, nth = 1).javaClass.simpleName)
    }

    @Test
    fun pullToRefreshReloadsTheFeed() {
        serveChanged("app/v1/home.json") { it }
        val main = host.start("Home")
        // A newer featured story is published on the server.
        val feed = changed.resolve("app/v1/home.json")
        Files.writeString(feed, Files.readString(feed).replace("Riverside edge Northbridge in five-goal thriller", "Riverside sign a new goalkeeper"))
        // The user scrolls up to the list's top (the match card), pulls, and reads on to the featured story.
        main.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
        host.settle(1_000)
        host.pull()
        host.scrollTo("Riverside sign a new goalkeeper")
        val texts = host.show("Home")
        assertTrue(texts.toString(), texts.contains("Riverside sign a new goalkeeper"))
    }

    @Test
    fun avatarOpensMyAccount() {
        host.start("Home")
        assertEquals("MyAccountActivity", host.tap(host.shown(R.id.my_account_view).first()).javaClass.simpleName)
    }

    @Test
    fun failedLoadShowsTheErrorAndRetryShowsTheFeed() {
        server.setDown("app/v1/home", true)
        host.start("Home")
        val error = host.current!!.getString(R.string.connection_error)
        assertTrue(shown.last(), shown.last().contains(error))
        server.setDown("app/v1/home", false)
        host.tap(host.current!!.getString(R.string.retry))
        val texts = host.show("Home")
        assertTrue(texts.toString(), texts.contains("Riverside edge Northbridge in five-goal thriller") && !texts.contains(error))
    }
}
