/*
 * Pairs a label string with a value string.
 */
package app.ui.components

data class LabeledValue(
    val label: String,
    val value: String
)
