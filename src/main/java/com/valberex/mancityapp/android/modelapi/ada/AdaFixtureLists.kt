/*
 * Holds fixtures with an optional heading and full-list link; unlike AdaFixtureList, every field
 * may be null.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaFixtureLists(
    val heading: String?,
    val linkToFullList: String?,
    val fixtures: List<AdaFixtureItem>?
)
