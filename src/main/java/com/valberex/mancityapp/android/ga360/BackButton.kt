/*
 * Records a back-button click as a GAEvent whose code and action never vary.
 */
package com.valberex.mancityapp.android.ga360

data class BackButton(
    override val label: String,
    val destination: String
) : GAEvent {
    override val eventCode: String = "28"
    override val action: String = "click"
}
