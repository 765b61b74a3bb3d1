/*
 * Records a content click, where callers set the label and destination and the code and action
 * stay fixed.
 */
package com.valberex.mancityapp.android.ga360

data class Content(
    override val label: String,
    val destination: String
) : GAEvent {
    override val eventCode: String = "23"
    override val action: String = "click"
}
