/*
 * Wraps a headed list of fixtures, deriving visibility flags, a logging section name and a
 * destination string.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.fixture.TeamType
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class TeamNextFixturesViewModel(
    val heading: String,
    val fixtures: List<TeamFixtureEvent>,
) : ListItemViewModel, ViewSectionLoggableItem {
    override val itemId = Long.MIN_VALUE
    /**
     * "City's Fixtures" becomes "Citys Fixtures".
     */
    override val ga360ViewSectionName = heading.replace("'", "")

    val secondFixtureVisible = fixtures.size > 1
    val thirdFixtureVisible = fixtures.size > 2
    /**
     * Runs at construction, so fixtures must not be empty or first() throws.
     */
    val destination = run {
        val teamType = TeamType.from(fixtures.first().optaCityTeamId.toInt())
        "fixtures $teamType fixtures"
    }
}
