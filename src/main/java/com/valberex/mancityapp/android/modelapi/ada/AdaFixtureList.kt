/*
 * Groups fixtures with an optional sponsor logo URL and calendar URL; only the fixtures list is
 * non-null.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaFixtureList(
    val sponsorLogoUrl: String?,
    val calendarUrl: String?,
    val fixtures: List<AdaFixtureItem>
)
