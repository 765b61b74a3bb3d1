package com.valberex.mancityapp.android.host

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The News tab: category lists, article details of each type, the gallery and the web pages. */
@RunWith(RobolectricTestRunner::class)
class NewsTest : StubServerTest() {
    private val shown = mutableListOf<String>()
    private val host = Host(out = { shown += it }, screenshots = false).apply { onboarded() }

    @Test
    fun eachCategoryListsItsArticlesAndTheEndOfTheListLoadsTheNextPage() {
        host.start("News")
        assertTrue(shown.last(), shown.last().contains("Riverside edge Northbridge in five-goal thriller"))
        host.scrollToEnd()
        assertTrue(server.requests().any { it.startsWith("/content?tag=News&") && it.contains("page=2") })
        host.scrollToEnd()
        assertTrue(host.show("News-end").joinToString().contains("Under-18s top the northern league at the break"))
        host.tap("Women's Team")
        assertTrue(host.show("News-Women").joinToString().contains("Goalkeeper called up for the national team"))
    }

    @Test
    fun anArticleInTheListOpensItsDetails() {
        host.start("News")
        assertEquals("NewsDetailsActivity", host.tap("Preview: Riverside Athletic v Harbour Town").javaClass.simpleName)
        assertTrue(server.requests().any { it.startsWith("/content/n1004?") })
        assertTrue(shown.last(), shown.last().contains("Harbour Town arrive unbeaten in five"))
    }

    @Test
    fun linksOpenAnArticleOfEachTypeOrACategory() {
        host.start("News") // categories stored, as on a device that ran the app before
        listOf(
            "n1000" to "Northbridge", // match report
            "n1004" to "Harbour Town arrive unbeaten in five", // match preview
            "g3001" to "set pieces in the cold", // gallery special
            "n1005" to "More to follow", // simple
        ).forEach { (id, text) ->
            assertEquals("NewsDetailsActivity", host.start("cyralin://news/$id").javaClass.simpleName)
            assertTrue(shown.last(), shown.last().contains(text))
        }
        host.start("cyralin://news/womens-team")
        assertTrue(shown.last(), shown.last().contains("Goalkeeper called up for the national team"))
    }
}
