/*
 * A GAEvent carrying action, label and platform, whose event code is always "1".
 */
package com.valberex.mancityapp.android.ga360

data class Video(
	override val action: String,
	override val label: String,
	val platform: String
) : GAEvent {
	override val eventCode = "1"

	companion object
}
