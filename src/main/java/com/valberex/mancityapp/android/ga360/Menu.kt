/*
 * Records a menu event with an action and destination from the caller, where the label and code
 * are fixed.
 */
package com.valberex.mancityapp.android.ga360

data class Menu(
    override val action: String,
    val destination: String
) : GAEvent {
    override val eventCode: String = "15"
    override val label: String = ""
}
