/*
 * Supplies Compose previews with one MyAccountScreenParams: the shared sample card list, fixed
 * user, tier and points text, and a user aged thirteen or over.
 */
package com.cyralin.myaccount.presentation.screen.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class MyAccountCardsParametersProvider : PreviewParameterProvider<MyAccountScreenParams> {

    override val values: Sequence<MyAccountScreenParams> =
        sequenceOf(
            MyAccountScreenParams(
                cards = accountCards,
                userDetails = "John Doe",
                batchAndTier = "Bronze",
                cityPoints = "6,500 pts",
                nextTier = "Next tier: Silver",
                isUserUnderThirteen = false,
            ),
        )
}
