package com.valberex.mancityapp.android.host

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.valberex.mancityapp.android.R
import com.valberex.mancityapp.android.article.adapter.LargeArticleListAdapter
import com.valberex.mancityapp.android.article.adapter.NativeCityPlusAdViewHolder
import com.valberex.mancityapp.android.article.model.TableSimpleItem
import com.valberex.mancityapp.android.article.view.tables.adapter.CompareTableAdapter
import com.valberex.mancityapp.android.article.view.tables.viewholder.CompareTableRowViewHolder
import com.valberex.mancityapp.android.modelui.article.NativeAdListItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The News tab: category lists, article details of each type, the gallery and the web pages. */
@RunWith(RobolectricTestRunner::class)
class NewsTest : StubServerTest() {
    /**
     * Used to resolve string resources and, through its shadow, to read the activities the app
     * started.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    /**
     * JUnit creates a new instance for each test, so every test gets its own onboarded host and an
     * empty shown list.
     */
    private val host = Host(out = { shown += it }, screenshots = false).apply { onboarded() }

    @Test
    fun eachCategoryListsItsArticlesAndTheEndOfTheListLoadsTheNextPage() {
        host.start("News")
        assertTrue(shown.last(), shown.last().contains("Riverside edge Northbridge in five-goal thriller"))
        // The first scroll to the end must trigger the request for page 2, which is only checked
        // by its path, its tag and a page=2 anywhere in the query.
        host.scrollToEnd()
        assertTrue(server.requests().any { it.startsWith("/content?tag=News&") && it.contains("page=2") })
        // A second scroll is needed to reach the end of the list once the page-2 items have been
        // added to it.
        host.scrollToEnd()
        assertTrue(host.show("News-end").joinToString().contains("Under-18s top the northern league at the break"))
        host.tap("Women's Team")
        assertTrue(host.show("News-Women").joinToString().contains("Goalkeeper called up for the national team"))
    }

    @Test
    fun anArticleInTheListOpensItsDetails() {
        host.start("News")
        // tap returns the activity it opened, so its class name shows which screen the link led
        // to.
        assertEquals("NewsDetailsActivity", host.tap("Preview: Riverside Athletic v Harbour Town").javaClass.simpleName)
        assertTrue(server.requests().any { it.startsWith("/content/n1004?") })
        assertTrue(shown.last(), shown.last().contains("Harbour Town arrive unbeaten in five"))
    }

    @Test
    fun linksOpenAnArticleOfEachTypeOrACategory() {
        host.start("News") // categories stored, as on a device that ran the app before
        // Each pair is an article id and a text that only its details screen shows; ids cover one
        // article of each type.
        listOf(
            "n1000" to "Northbridge", // match report
            "n1004" to "Harbour Town arrive unbeaten in five", // match preview
            "g3001" to "set pieces in the cold", // gallery special
            "n1005" to "More to follow", // simple
        ).forEach { (id, text) ->
            assertEquals("NewsDetailsActivity", host.start("cyralin://news/$id").javaClass.simpleName)
            assertTrue(shown.last(), shown.last().contains(text))
        }
        // A category slug in place of an article id opens that category's list instead of an
        // article.
        host.start("cyralin://news/womens-team")
        assertTrue(shown.last(), shown.last().contains("Goalkeeper called up for the national team"))
    }

    @Test
    fun theGallerySpecialOpensItsImagesFullScreen() {
        host.start("News")
        host.start("cyralin://news/g3001")
        // The gallery is opened from the first shown view with the action_button id.
        assertEquals("NewsDetailsGalleryActivity", host.tap(host.shown(R.id.action_button).first()).javaClass.simpleName)
        assertTrue(shown.last(), shown.last().contains("Warming up on the back pitch"))
    }

    @Test
    fun aTableInTheTextAndAShorthandArticleOpenWebPages() {
        host.start("News")
        host.start("cyralin://news/n1000")
        val table = host.tapLink("The numbers from the game")
        assertEquals("WebViewActivity", table.javaClass.simpleName)
        // The web page's window has exactly one ImageButton, and tapping it must finish the
        // activity.
        host.tap(host.views(table.window.decorView).filterIsInstance<ImageButton>().single())
        assertTrue(table.isFinishing)
        host.start("News")
        host.tap("Club")
        // An article in the Club category opens in CityWebViewActivity, not in
        // NewsDetailsActivity.
        assertEquals("CityWebViewActivity", host.tap("The long road home").javaClass.simpleName)
    }

    @Test
    fun aMissingArticleAndAFailedListShowTheirErrorStates() {
        host.start("News")
        host.start("cyralin://news/n9999")
        // The error can appear on a screen printed before the activity finishes, so every printed
        // screen is searched, not just the last one.
        assertTrue(shown.toString(), shown.any { it.contains(app.getString(R.string.news_details_load_error)) })
        assertTrue(host.current!!.isFinishing)
        // With content requests marked as down, opening News again must show the connection error
        // instead of a list.
        server.setDown("content", true)
        host.start("News")
        assertTrue(shown.last(), shown.last().contains(app.getString(R.string.connection_error)))
    }

    @Test
    fun shareSendsTheArticlesLink() {
        host.start("News")
        shadowOf(host.start("cyralin://news/n1002")).clickMenuItem(R.id.action_share)
        // The share action starts a chooser, and the shadow application hands over that chooser
        // intent.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // Only the path suffix is compared, so the host at the start of the link does not affect
        // the test.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!, sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/news/womens-team/womens-team-extend-unbeaten-run-to-eight-games"))
    }

    @Test
    fun anArticleLinkedInTheTextOpensInTurn() {
        host.start("News")
        host.start("cyralin://news/n1002")
        assertEquals("NewsDetailsActivity", host.tapLink("goalkeeper's call-up").javaClass.simpleName)
        assertTrue(shown.last(), shown.last().contains("Goalkeeper called up for the national team"))
    }

    @Test
    fun aCompareTableRowInTheHolderOfTheHeaderLooksLikeAFreshRow() {
        val article = host.start("cyralin://news/n1000")
        // Inflates a new holder on each call, so the fresh and reused holders share no views.
        fun holder() = CompareTableRowViewHolder.inflate(LayoutInflater.from(article), FrameLayout(article), false)
        fun row(index: Int) = CompareTableAdapter.Item(index.toLong(), TableSimpleItem(false, index, listOf("Shots", "14", "9")))
        // Collects the properties that binding may change: the visibility of the separator and
        // first text, and the second text's size, colour and style.
        fun look(holder: CompareTableRowViewHolder) = holder.itemView.let { row ->
            val second = row.findViewById<TextView>(R.id.second_text)
            listOf(row.findViewById<View>(R.id.separator).visibility, row.findViewById<View>(R.id.first_text).visibility,
                second.textSize, second.currentTextColor, second.typeface?.style)
        }
        val fresh = holder().apply { bind(row(1)) }
        // Binding row 0 and then row 1 must undo whatever row 0 set; if it did not, the look would
        // differ from a holder that only ever bound row 1.
        val reused = holder().apply { bind(row(0)); bind(row(1)) }
        assertEquals(look(fresh), look(reused))
    }

    /** The list of all stories shows a City+ subscriber's ads in their own holder, as the list of a category does. */
    @Test
    fun aSubscribersAdInTheListOfAllStoriesGetsItsHolder() {
        val news = host.start("News")
        // The adapter is built by hand with a single City+ ad item, so item 0's view type must
        // select NativeCityPlusAdViewHolder.
        val adapter = LargeArticleListAdapter().apply { submitList(listOf(NativeAdListItemViewModel(3, isCityPlus = true))) }
        assertTrue(adapter.onCreateViewHolder(FrameLayout(news), adapter.getItemViewType(0)) is NativeCityPlusAdViewHolder)
    }
}
