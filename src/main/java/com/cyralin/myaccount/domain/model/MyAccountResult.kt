/*
 * Holds what GetMyAccountDataUseCase returns: app config, a non-null list of account cards and the
 * final native ticketing decision.
 */
package com.cyralin.myaccount.domain.model

import com.valberex.mancityapp.android.modelui.config.AccountCard
import com.valberex.mancityapp.android.modelui.config.AppConfig

data class MyAccountResult (
    val config : AppConfig,
    val cards : List<AccountCard>,
    val isNativeTicketingEnabled : Boolean
)
