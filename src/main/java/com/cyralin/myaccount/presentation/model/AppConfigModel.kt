/*
 * Screen config holding a hero image URL and cards, both empty by default.
 */
package com.cyralin.myaccount.presentation.model

import androidx.compose.runtime.Stable

@Stable
data class AppConfigModel(
    val accountImageUrl: String = "",
    val accountCards: List<AccountCardModel> = emptyList()
)
