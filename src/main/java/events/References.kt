package events

/** The actions the events stores call, as their view models hand them over. */
typealias LoadEventsStringsReference = () -> Unit

typealias LoadLargeCardColorReference = () -> Unit

typealias LoadNextEventsReference = () -> Unit

typealias OpenEventDetailsReference = (String) -> Unit

typealias ResetReference = () -> Unit

typealias BuyTicketsReference = () -> Unit

typealias OpenPastEventsReference = () -> Unit

typealias NavigateBackReference = () -> Unit
