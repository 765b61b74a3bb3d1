package com.cyralin.ticketing.analytics

/**
 * Values that are expected to come from [com.galrotro.emea.sdk.analytics.GalroTroPage]
 *
 * [Tickets]                   ->  tickets
 * [TicketsExpanded]           ->  tickets_expanded
 * [Events]                    ->  events
 * [PastEvents]                ->  past_events
 * [TicketBarcodeFullscreen]   ->  ticket_barcode_fullscreen
 * [Donate]                    ->  donate
 * [Distribute]                ->  distribute
 * [Resell]                    ->  resell
 * [Forward]                   ->  forward
 */
object AnalyticsPage
