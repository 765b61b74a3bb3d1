/*
 * Records a button click, where callers set only the label and destination and the code and action
 * stay fixed.
 */
package com.valberex.mancityapp.android.ga360

data class Button(
    override val label: String,
    val destination: String
) : GAEvent {
    override val eventCode: String = "22"
    override val action: String = "click"

    companion object
}
