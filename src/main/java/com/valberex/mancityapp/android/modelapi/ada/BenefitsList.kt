/*
 * Holds a typed list of strings, where both the type and the list may be null.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class BenefitsList(
    val type: String?,
    val value: List<String>?
)
