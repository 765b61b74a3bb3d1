package com.valberex.mancityapp.android.host

import androidx.recyclerview.widget.RecyclerView
import com.valberex.mancityapp.android.R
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
        // Featured story, top contextual promos, five news under their header, an image promo, the
        // City+ section (header, top picks heading, featured pick, other picks, live and upcoming),
        // the second image promo, the other news under a header, fixture lists, tables and the
        // second contextual promos.
        assertEquals(
            listOf(-2, -7, -1, -3, -3, -3, -3, -3, -4, -8, -9, -10, -11, -14, -4, -1, -3, -3, -12, -13, -7),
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
