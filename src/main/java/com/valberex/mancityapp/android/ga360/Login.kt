/*
 * Records a login click, where the caller sets only the label and every other field is fixed.
 */
package com.valberex.mancityapp.android.ga360

data class Login(
    override val label: String
) : GAEvent {
    override val eventCode: String = "7"
    override val action: String = "click"

    companion object
}
