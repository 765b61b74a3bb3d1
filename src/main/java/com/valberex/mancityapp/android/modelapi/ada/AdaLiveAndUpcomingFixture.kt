/*
 * Fixture entry of the live-and-upcoming list, with match and team details.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaLiveAndUpcomingFixture(
    override val linkUrl: String?,
    override val dateAvailable: String?,
    val competitionName: String,
    val opponentCrestUrl: String,
    val homeName: String,
    val awayName: String,
    val badge: String,
    val venueType: String,
    val fixtureId: String
) : AdaLiveAndUpcomingItem {

    /**
     * Derived once from badge at construction, so it is left out of equals, hashCode, toString and
     * copy.
     */
    val type = LiveAndUpcomingFixtureType.fromString(badge)

}
