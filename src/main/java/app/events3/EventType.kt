package app.events3

/**
 * Which of the user's events a list holds: upcoming ones, or past ones.
 */
enum class EventType {
    FUTURE,
    PAST,
}
