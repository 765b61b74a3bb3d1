/*
 * Maps domain results and config cards into presentation models: MyAccountResult's hero image URL
 * and cards become an AppConfigModel, with each card copied field by field.
 */
package com.cyralin.myaccount.presentation.model

import com.valberex.mancityapp.android.modelui.config.AccountCard
import com.cyralin.myaccount.domain.model.MyAccountResult
import com.cyralin.utils.orFalse

/**
 * Ticketing is always false here because updateTicketingAvailability decides it after filtering;
 * list order and size are kept.
 */
fun List<AccountCard>.toAccountCardModels(): List<AccountCardModel> =
    map { accountCard ->
        AccountCardModel(
            alias = accountCard.alias,
            title = accountCard.title,
            description = accountCard.description,
            image = accountCard.image,
            iconId = accountCard.iconId,
            isEnabledMobile = accountCard.isEnabledMobile.orFalse(),
            isTicketingEnabled = false,
            mobileAppUrl = MobileAppUrlModel(
                label = accountCard.mobileAppUrl.label,
                url = accountCard.mobileAppUrl.url,
                isExternalLink = accountCard.mobileAppUrl.isExternalLink
            )
        )
    }

fun MyAccountResult.toAppConfigModel() = AppConfigModel(
    accountImageUrl = config.accountHeroImageUrl,
    accountCards = cards.toAccountCardModels()
)
