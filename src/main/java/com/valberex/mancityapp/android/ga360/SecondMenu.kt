/*
 * Records a second-level menu event with an action, label and destination from the caller, where
 * only the code is fixed.
 */
package com.valberex.mancityapp.android.ga360

data class SecondMenu(
    override val action: String,
    override val label: String,
    val destination: String
) : GAEvent {
    override val eventCode: String = "6"
}
