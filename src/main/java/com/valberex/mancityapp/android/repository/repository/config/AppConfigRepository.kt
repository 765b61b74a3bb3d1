package com.valberex.mancityapp.android.repository.repository.config

interface AppConfigRepository {
    suspend fun getAppConfig(): AppConfig
    /**
     * Result may be null, so callers must handle a missing card list.
     */
    suspend fun getAccountCards(): List<AccountCard>?
}
