package com.valberex.mancityapp.android.host

import analytics.AnalyticsReporter
import app.eventstrings.PlaceholderStrings
import app.listener.NavigationListener
import events.MyEventsScreenState
import events.MyEventsViewModel
import events.ScreenEvent
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TicketingEventsTest : TicketingHostTest() {

    /** The upcoming events come a page at a time as the list is scrolled (the API's next links), then the past events the same way; a past event opens its tickets. */
    @Test
    fun upcomingAndPastEventsLoadTheirNextPages() {
        authorised()
        assertTrue(shows("City v Rovers", "Ticketing: events").none { it.contains("City v Albion") })
        scrollDown()
        assertTrue(shows("City v Albion", "Ticketing: events, next page").contains("City v Wanderers"))
        assertTrue(server.requests().any { it.contains("events?getpastevents=0") && it.contains("fromLink=skip-3") })
        scrollDown()
        host.tap("View past tickets")
        assertTrue(shows("City v Harriers", "Ticketing: past events").none { it.contains("City v Orient") })
        scrollDown()
        assertTrue(shows("City v Orient", "Ticketing: past events, next page").contains("City v County"))
        host.tap("City v Orient")
        val event = shows("1 ticket", "Ticketing: past event")
        assertTrue(event.toString(), event.contains("E2"))
    }

    /** The large card's colour may come back at once, while the store reduces the strings that asked for it: the card keeps it. */
    @Test
    fun aColourThatComesBackAtOnceStaysOnTheLargeCard() {
        val logger = object : NavigationListener {
            override fun onConfirm() {}
            override fun onConfirmWith(data: String?) {}
            override fun onCancel() {}
            override fun onCancelWith(data: String?) {}
        }
        lateinit var store: MyEventsViewModel
        store = MyEventsViewModel(
            MainScope(), MyEventsScreenState(emptyList(), true, false, null, false, null, PlaceholderStrings()),
            loadStrings = {}, loadLargeCardColorAction = { store.send(ScreenEvent.LargeCardColorLoaded("#6CABDD")) },
            loadNextEventsAction = {}, openEvent = {}, resetAction = {}, buyTicketsAction = {}, openPastEventsAction = {},
            analyticsNotifier = AnalyticsReporter { null }, logger = logger,
        )
        store.send(ScreenEvent.StringsLoaded(PlaceholderStrings()))
        assertEquals("#6CABDD", store.state.value.largeCardColor)
    }
}
