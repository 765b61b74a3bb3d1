/*
 * Parses a game-overview JSON string with Gson into MatchDayGameOverview, then maps it to the UI
 * GameOverview through the shared toGameOverview extension.
 */
package com.valberex.mancityapp.android.repository.provider.mdc.gameoverview

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valberex.mancityapp.android.modelapi.matchday.MatchDayGameOverview
import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GameOverviewModelConverter : KoinComponent {
    private val gsonLazy: Lazy<Gson> = inject()
    /**
     * Gson is resolved from Koin on first access, not when the converter is constructed.
     */
    private val gson by gsonLazy

    fun transformToMatchDayGameOverview(apiDataJson: String): GameOverview {
        val apiData: MatchDayGameOverview =
            gson.fromJson(apiDataJson, object : TypeToken<MatchDayGameOverview>() {}.type)
        return apiData.toGameOverview()
    }
}
