package com.cyralin.myaccount.domain.model

import com.valberex.mancityapp.android.modelui.config.AppConfig

/**
 * Cards are untyped, so consumers must check each element's type themselves.
 */
data class MyAccountResult (
    val config : AppConfig,
    val cards : List<Any>,
    val isNativeTicketingEnabled : Boolean
)
