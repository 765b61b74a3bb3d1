/*
 * Pairs a possibly null image URL with its accessibility description.
 */
package app.ui.components

data class UrlImage(
    val url: String?,
    val accessibilityDescription: String
)
