/*
 * Carries the display strings for one upcoming fixture.
 */
package com.valberex.mancityapp.android.modelui.homescreen

data class TeamFixtureEvent(
    val leagueCrest: String,
    val teamLogo: String,
    val teamDate: String,
    val teamHour: String,
    val venueType: String,
    val broadcasterText: String,
    val broadcasterLogos: Pair<String, String>,
    val optaCityTeamId: Long,
) {
    /**
     * Broadcaster text shows only when the second logo is empty, whatever the first holds.
     */
    val showBroadcasterText = broadcasterLogos.second.isEmpty()
}
