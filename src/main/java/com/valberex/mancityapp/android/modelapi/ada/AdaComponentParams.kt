/*
 * Parameters for a category's component: a path list, an optional language and an operator string.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaComponentParams(
    val path: List<String>,
    val lang: String?,
    val operator: String
)
