/*
 * Records a notification event with an action, a label, and source and medium strings, where only
 * the code is fixed.
 */
package com.valberex.mancityapp.android.ga360

data class Notification(
    override val action: String,
    override val label: String,
    val source: String,
    val medium: String
) : GAEvent {
    override val eventCode: String = "30"

    companion object
}
