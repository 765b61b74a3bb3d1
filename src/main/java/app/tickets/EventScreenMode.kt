package app.tickets

/**
 * Whether an event's details show an upcoming event (its ticket actions open) or a past one.
 */
enum class EventScreenMode {
    FUTURE,
    PAST,
}
