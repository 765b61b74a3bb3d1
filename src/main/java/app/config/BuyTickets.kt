package app.config

import app.compose2.GalroTroSdk

/** Where the events screen's buy-tickets button leads: the ticketing web app the SDK was started with. */
val URL_BUY_TICKETS: String get() = GalroTroSdk.baseUrl
