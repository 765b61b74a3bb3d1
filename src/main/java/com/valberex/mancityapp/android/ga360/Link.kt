/*
 * Records a link click, where callers set the label and destination and the code and action stay
 * fixed.
 */
package com.valberex.mancityapp.android.ga360

data class Link(
    override val label: String,
    val destination: String
) : GAEvent {
    override val eventCode: String = "10"
    override val action: String = "click"

    companion object
}
