/*
 * Holds a section name; every instance reports the same code, "40".
 */
package com.valberex.mancityapp.android.ga360

data class ViewSection(
	val name: String
) {
	val code = "40"

	companion object
}
