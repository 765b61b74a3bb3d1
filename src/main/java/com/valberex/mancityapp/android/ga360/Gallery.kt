/*
 * Records a gallery interaction with an action and label from the caller plus a screen name, where
 * only the code is fixed.
 */
package com.valberex.mancityapp.android.ga360

data class Gallery(
    override val action: String,
    override val label: String,
    val screenName: String
) : GAEvent {
    override val eventCode: String = "31"

    companion object
}
