package app.di

import app.eventstrings.EventStrings
import app.text.TextSource
import app.webview.LabelSource

/** The screens' string loaders, as AppModule's factories hand them to the view models. */
typealias LoadListSuspend = suspend () -> TextSource

typealias LoadHistorySuspend = suspend () -> EventStrings

typealias LoadHistoryRetrySuspend = suspend () -> EventStrings

typealias LoadCatalogSuspend = suspend () -> LabelSource

typealias LoadSessionSuspend = suspend () -> app.tickets.Strings
