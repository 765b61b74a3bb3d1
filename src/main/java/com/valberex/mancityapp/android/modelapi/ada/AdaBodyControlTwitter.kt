/*
 * A body control that pairs its control type with a numeric Twitter id.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaBodyControlTwitter(
        override val type: AdaBodyControlType,
        val id: Long
) : AdaBodyControl
