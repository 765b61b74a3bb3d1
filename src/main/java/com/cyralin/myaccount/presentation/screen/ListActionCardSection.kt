/*
 * Renders the account action list: ListActionCardSection walks the card models in order and, for
 * each model, draws either a full-width image banner or an icon text button. Each row's click is
 * reported upward as that row's index in buttons, so callers map it back to the list. The
 * signed-in and GalroTro flags pass through to the text buttons, which use them to choose the
 * description and the end icon.
 */
package com.cyralin.myaccount.presentation.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.cyralin.common.CityDimensions
import com.cyralin.common.CityTheme
import com.cyralin.common.component.button.CityIconTextButton as drawCityIconTextButton
import com.cyralin.myaccount.R
import com.cyralin.myaccount.presentation.model.AccountCardModel

@Composable
fun BannerImageItem(
    modifier: Modifier = Modifier,
    model: AccountCardModel,
    dimensions: CityDimensions = CityTheme.dimensions,
    onClick: () -> Unit = {},
) {
    CityzensBannerImage(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = dimensions.paddingLarge)
            .testTag("cityzens_image"),
        imageUrl = model.image,
        placeholderRes = R.drawable.banner_placeholder,
        onClick = onClick,
    )
}

/**
 * Both flags default to false, so text rows show no description when the caller passes no flags.
 * Callers that pass no onClick get a no-op.
 */
@Composable
fun ListActionCardSection(
    modifier: Modifier = Modifier,
    buttons: List<AccountCardModel>,
    isUserSignedIn: Boolean = false,
    isGalroTroEnabled: Boolean = false,
    onClick: (Int) -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("action_list"),
    ) {
        buttons.forEachIndexed { index, model ->
            if (model.image.isNotEmpty()) {
                BannerImageItem(
                    model = model,
                    onClick = { onClick(index) },
                )
            } else {
                TextButtonItem(
                    model = model,
                    isUserSignedIn = isUserSignedIn,
                    isGalroTroEnabled = isGalroTroEnabled,
                    onClick = { onClick(index) },
                )
            }
        }
    }
}

@Composable
fun TextButtonItem(
    modifier: Modifier = Modifier,
    model: AccountCardModel,
    dimensions: CityDimensions = CityTheme.dimensions,
    isUserSignedIn: Boolean = false,
    isGalroTroEnabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    // remember has no keys, so ticketsState keeps the first isGalroTroEnabled even if the argument
    // changes later.
    val ticketsState = remember { mutableStateOf(isGalroTroEnabled) }
    // derivedStateOf here yields the MutableState object itself, which is why the icon check reads
    // readTicketsState.value.value to reach the Boolean.
    val readTicketsState = remember { derivedStateOf { ticketsState } }
    // Icon is picked once: ticketing icon for signed-in users with GalroTro, external icon otherwise when flagged
    val iconResId = remember {
        when {
            // This branch is tested first, so a signed-in ticketing model with the flag set gets
            // the default icon even when its link is external.
            isUserSignedIn && model.isTicketingEnabled && readTicketsState.value.value -> R.drawable.ic_action_default
            // isExternalLink is compared with true, so a null value counts as not external.
            model.mobileAppUrl.isExternalLink == true -> R.drawable.ic_action_external
            else -> R.drawable.ic_action_default
        }
    }

    drawCityIconTextButton(
        modifier = modifier.padding(vertical = dimensions.paddingSmall),
        title = model.title,
        description = if (isUserSignedIn) model.description else "",
        startIcon = null,
        startDescription = "",
        iconEnd = painterResource(id = iconResId),
        endDescription = stringResource(R.string.action_icon_description),
        onClick = onClick,
    )
}
