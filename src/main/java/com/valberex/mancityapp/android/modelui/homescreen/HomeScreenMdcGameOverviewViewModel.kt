/*
 * Holds the display data for one home-screen match row: team names, crest and competition image
 * URLs, kick-off text, a background drawable id and colour resource ids for the time and score
 * styling. It fills the itemId, imageUrl and fixtureItem members of both implemented interfaces,
 * and also carries a GameOverview.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import androidx.annotation.ColorRes
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview

/**
 * As a data class, equality and copy() cover every constructor field, gameOverview included.
 */
data class HomeScreenMdcGameOverviewViewModel(
    override val itemId: Long,
    override val imageUrl: String,
    override val fixtureItem: FixtureItemViewModel,
    val backgroundDrawableResId: Int,
    val homeTeamName: String,
    val awayTeamName: String,
    val homeTeamCrestUrl: String,
    val awayTeamCrestUrl: String,
    val competitionName: String,
    val competitionLogoUrl: String,
    val kickOffTime: String,
    @ColorRes val matchTimeTextColorRes: Int,
    @ColorRes val scoresBackgroundColorRes: Int,
    @ColorRes val scoresTextColorRes: Int,
    val gameOverview: GameOverview
) : ListItemViewModel, HomescreenMdcListItem
