/*
 * Fetches app config and account cards from the config API and maps each response to UI models.
 */
package com.valberex.mancityapp.android.repository.repository.config

import com.valberex.mancityapp.android.modelui.config.AccountCard
import com.valberex.mancityapp.android.modelui.config.AppConfig
import com.valberex.mancityapp.android.repository.mapper.toAccountCards
import com.valberex.mancityapp.android.repository.mapper.toAppConfig
import com.valberex.mancityapp.android.repository.service.api.McAppConfigApi

class AppConfigRepositoryImpl(
    private val service: McAppConfigApi
) : AppConfigRepository {

    override suspend fun getAccountCards(): List<AccountCard>? {
        // A null response passes null cards on to toAccountCards.
        return service.getAccountCardsConfig()?.cards.toAccountCards()
    }

    override suspend fun getAppConfig(): AppConfig {
        // Throws NullPointerException if the API returns null.
        return service.getAppConfig()!!.toAppConfig()
    }
}
