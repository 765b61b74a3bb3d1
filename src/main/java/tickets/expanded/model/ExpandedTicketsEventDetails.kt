/*
 * Holds an event's name and date, both as plain strings.
 */
package tickets.expanded.model

data class ExpandedTicketsEventDetails (
    val eventName : String,
    val eventDate : String
)
