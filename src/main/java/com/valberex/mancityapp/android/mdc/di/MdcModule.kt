/*
 * Registers the match-day screen's view models, header helpers and line-ups converter with Koin.
 * Each one is a factory, so every injection builds a new instance. Only the player-stats details
 * view model takes a dependency, a GameOverviewProvider that the container must resolve from
 * another loaded module.
 */
package com.valberex.mancityapp.android.mdc.di

import com.valberex.mancityapp.android.mdc.helper.LineUpsHeaderHelper
import com.valberex.mancityapp.android.mdc.helper.ScoresHeaderHelper
import com.valberex.mancityapp.android.mdc.helper.StatsHeaderHelper
import com.valberex.mancityapp.android.mdc.viewmodel.MatchDayViewModel
import com.valberex.mancityapp.android.mdc.viewmodel.stats.MatchDayPlayerStatsDetailsActivityViewModel
import com.valberex.mancityapp.android.repository.provider.mdc.gameoverview.GameOverviewProvider
import com.valberex.mancityapp.android.repository.provider.mdc.lineups.LineUpsConverter
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The module body only delegates to defineDependencies, so every registration lives in that one
 * function.
 */
val mdcModule: Module = module {
    defineDependencies(this)
}

/**
 * JvmName gives Java callers a static mdcModuleInstance() accessor for the same module value.
 */
@JvmName("mdcModuleInstance") fun getMdcModule(): Module = mdcModule

private fun defineDependencies(module: Module) {
    with(module) {
        // get() resolves GameOverviewProvider when the view model is created, so creation fails if
        // no module registers a provider.
        factory { provideMatchDayPlayerStatsDetailsViewModel(get()) }
        // These are factories rather than singles, so state held by a helper, such as the switch
        // header or scores header info, is never shared between two consumers.
        factory { provideMatchDayViewModel() }
        factory { provideLineUpsHeaderHelper() }
        factory { provideStatsHeaderHelper() }
        factory { provideScoresHeaderHelper() }
        factory { provideLineUpsConverter() }
    }
}

private fun provideMatchDayPlayerStatsDetailsViewModel(gameOverviewProvider: GameOverviewProvider) =
    MatchDayPlayerStatsDetailsActivityViewModel(gameOverviewProvider)

private fun provideMatchDayViewModel() =
    MatchDayViewModel()

private fun provideLineUpsHeaderHelper() =
    LineUpsHeaderHelper()

private fun provideStatsHeaderHelper() =
    StatsHeaderHelper()

private fun provideScoresHeaderHelper() =
    ScoresHeaderHelper()

private fun provideLineUpsConverter() =
    LineUpsConverter()
