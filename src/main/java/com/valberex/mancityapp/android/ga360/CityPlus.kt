/*
 * Records a CityPlus event with an action and label from the caller, where only the code is fixed.
 */
package com.valberex.mancityapp.android.ga360

data class CityPlus(
    override val action: String,
    override val label: String
) : GAEvent {
    override val eventCode: String = "32"

    companion object
}
