/*
 * Carries a text block whose body string may be null.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaBodyControlRichText(
        override val type: AdaBodyControlType,
        val body: String?
) : AdaBodyControl
