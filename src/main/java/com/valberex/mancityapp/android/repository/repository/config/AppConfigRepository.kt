/*
 * Declares the suspending calls that load app configuration and account cards; the account cards
 * may be null.
 */
package com.valberex.mancityapp.android.repository.repository.config

import com.valberex.mancityapp.android.modelui.config.AccountCard
import com.valberex.mancityapp.android.modelui.config.AppConfig

interface AppConfigRepository {
    suspend fun getAppConfig(): AppConfig
    suspend fun getAccountCards(): List<AccountCard>?
}
