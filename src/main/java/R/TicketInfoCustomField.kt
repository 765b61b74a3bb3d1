/*
 * Pairs a title with a text value; equality compares both strings.
 */
package R

data class TicketInfoCustomField(val title: String, val value: String)
