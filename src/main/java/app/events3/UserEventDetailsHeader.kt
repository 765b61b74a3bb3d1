/*
 * Pairs an event with its barcode-visibility flag and a background colour string.
 */
package app.events3

data class UserEventDetailsHeader(
    val event: UserEvent,
    val shouldDisplayBarcodes: Boolean,
    val backgroundColor: String
)
