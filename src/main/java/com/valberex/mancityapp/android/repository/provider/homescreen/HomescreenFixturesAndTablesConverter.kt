/*
 * Turns homescreen fixture-list and league-table API models into the two homescreen section view
 * models. Empty parts are dropped along the way, so a method returns null when nothing displayable
 * is left. Fixtures go through toTeamFixtureEvent, and tables go through
 * LeagueTableProvider.toViewModel using the injected McApiProvider.
 */
package com.valberex.mancityapp.android.repository.provider.homescreen

import com.valberex.mancityapp.android.modelapi.ada.AdaFixtureLists
import com.valberex.mancityapp.android.modelapi.ada.AdaLeagueTable
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenFixtureListsViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenTablesViewModel
import com.valberex.mancityapp.android.modelui.homescreen.TeamNextFixturesViewModel
import com.valberex.mancityapp.android.repository.provider.LeagueTableProvider
import com.valberex.mancityapp.android.repository.provider.TableLogoVariant
import com.valberex.mancityapp.android.repository.provider.fixture.toTeamFixtureEvent
import com.valberex.mancityapp.android.security.McApiProvider
import com.cyralin.utils.nullIfEmpty

class HomescreenFixturesAndTablesConverter(private val mcApiProvider: McApiProvider) {
    fun toFixtureListsViewModel(fixturesLists: List<AdaFixtureLists>?): HomescreenFixtureListsViewModel? {
        // Empties are dropped at two levels. A list whose fixtures are null, or all map to null,
        // becomes null and is filtered out. If no list survives, the method returns null. For
        // example, with two lists where one has no usable fixtures, the result wraps one
        // TeamNextFixturesViewModel.
        return fixturesLists?.map { list ->
            list.fixtures?.mapNotNull { fixture ->
                fixture.toTeamFixtureEvent()
            }?.nullIfEmpty()?.let { TeamNextFixturesViewModel(list.heading.orEmpty(), it) }
        }?.filterNotNull()?.nullIfEmpty()?.let { HomescreenFixtureListsViewModel(ITEM_ID_FIXTURE_LIST_VIEWS, it) }
    }

    fun toTablesViewModel(leagueTables: List<AdaLeagueTable>?): HomescreenTablesViewModel? {
        // Tables whose rows are null or empty are removed before conversion, so toViewModel only
        // sees tables that have rows.
        return leagueTables?.filterNot { it.rows.isNullOrEmpty() }
            ?.map { LeagueTableProvider.toViewModel(it, mcApiProvider, NUMBER_OF_TABLES_TO_BE_DISPLAYED, TableLogoVariant.DEFAULT) }
            ?.nullIfEmpty()?.filterNotNull()?.let { HomescreenTablesViewModel(ITEM_ID_TABLE_VIEWS, it) }
    }

    private companion object {
        /**
         * These are fixed item ids for the two sections.
         */
        private const val ITEM_ID_FIXTURE_LIST_VIEWS = 10L
        private const val ITEM_ID_TABLE_VIEWS = 11L
    }
}
