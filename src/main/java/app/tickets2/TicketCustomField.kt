/*
 * Pairs a non-null title string with a non-null value string.
 */
package app.tickets2

data class TicketCustomField(
    val title: String,
    val value: String
)
