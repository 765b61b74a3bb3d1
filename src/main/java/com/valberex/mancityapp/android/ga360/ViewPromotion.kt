/*
 * A value holder for a promotion's id, name, creative and position strings.
 */
package com.valberex.mancityapp.android.ga360

data class ViewPromotion(
	val id: String,
	val name: String,
	val creative: String,
	val position: String
)
