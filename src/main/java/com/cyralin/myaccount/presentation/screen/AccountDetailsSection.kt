/*
 * Renders a profile header for a `UserProfileModel`: an avatar, a display name, an optional
 * nickname line, and then a row of three equal columns for membership, email and phone. The
 * theme's typography, dimensions and colors are default parameters, so callers can override them
 * without touching the layout. Whether the membership is empty decides two things: extra top
 * padding on the header and a zero-height details row. An empty email or phone is shown as a
 * localized fallback string, not a blank cell. The section keeps no state, so its output depends
 * only on the model and the theme values.
 */
package com.cyralin.myaccount.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cyralin.common.CityAppColors
import com.cyralin.common.CityAppTypography
import com.cyralin.common.CityDimensions
import com.cyralin.common.CityTheme
import com.cyralin.common.component.CityText
import com.cyralin.common.component.CityTitleText
import com.cyralin.common.component.VerticalDivider
import com.cyralin.myaccount.R as AppResources
import com.cyralin.myaccount.presentation.model.UserProfileModel

/**
 * Stateless composable that only reads `model`. Each recomposition rebuilds the same tree from the
 * current field values, so a new model is enough to update the section.
 */
@Composable
internal fun AccountDetailsSection(
    model: UserProfileModel,
    modifier: Modifier = Modifier,
    typography: CityAppTypography = CityTheme.typography,
    dimensions: CityDimensions = CityTheme.dimensions,
    colors: CityAppColors = CityTheme.colors,
) {
    Column(
        modifier = modifier.background(colors.background.secondary),
    ) {
        // Header column. When the membership is empty, it adds `paddingSmall` on top, the only
        // change to the header in that case.
        Column(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)
                .then(if (model.membership.isEmpty()) Modifier.padding(top = dimensions.paddingSmall) else Modifier),
        ) {
            // Fixed `spaceLarge` gap above the avatar.
            Spacer(
                modifier = Modifier.fillMaxWidth()
                    .height(dimensions.spaceLarge),
            )
            // The avatar is centered on its own. `profile_placeholder` is passed as the
            // placeholder drawable for the image.
            AccountImage(
                imageUrl = model.imageUrl,
                modifier = Modifier.align(Alignment.CenterHorizontally)
                    .padding(vertical = dimensions.paddingSmall),
                placeholderRes = AppResources.drawable.profile_placeholder,
            )
            // The title falls back to the nickname only when `name` is empty. For example, name ""
            // and nickname "sam" gives the title "sam". An empty nickname would then give an empty
            // title.
            val name = if (model.name.isEmpty()) model.nickname else model.name
            // The title is capped at two lines and ellipsized, so long names cannot push the
            // details row down without limit.
            CityTitleText(
                text = name,
                style = typography.h2.copy(color = colors.text.primary),
                modifier = Modifier.padding(
                    start = dimensions.paddingLarge,
                    top = dimensions.paddingMedium,
                    end = dimensions.paddingLarge,
                ).align(Alignment.CenterHorizontally),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // The comparison is exact and case-sensitive. Name "Ana" with nickname "Ana" hides
            // this line, but name "Ana" with nickname "ana" shows both.
            if (model.name != model.nickname) {
                // Secondary text color plus 0.8 alpha sets the nickname apart from the title. It
                // is held to a single ellipsized line.
                CityText(
                    text = model.nickname,
                    modifier = Modifier.padding(
                        horizontal = dimensions.paddingLarge,
                        vertical = dimensions.paddingSmallest,
                    ).alpha(0.8f).align(Alignment.CenterHorizontally),
                    style = typography.h5.copy(color = colors.text.secondary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // Details area. `IntrinsicSize.Min` height lets the children size themselves to their
        // content.
        Column(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        ) {
            // `spaceXLarge` gap between the header and the details row.
            Spacer(
                modifier = Modifier.fillMaxWidth().height(dimensions.spaceXLarge),
            )
            // The row has five children: three columns and two dividers. `spacedBy(spaceMedium)`
            // therefore puts four gaps between them.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(
                        start = dimensions.paddingLarge,
                        top = 0.dp,
                        end = dimensions.paddingLarge,
                        bottom = dimensions.paddingLarge,
                    )
                    // Collapses the details row when there is no membership
                    .then(if (model.membership.isEmpty()) Modifier.height(0.dp) else Modifier),
                horizontalArrangement = Arrangement.spacedBy(dimensions.spaceMedium),
                verticalAlignment = Alignment.Top,
            ) {
                // Each column has weight 1f, so the three columns split equally the width left
                // after the dividers and gaps.
                Column(
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                ) {
                    // The label for each column comes from string resources. It uses the secondary
                    // color and a single line, matching the email and phone labels.
                    CityText(
                        text = stringResource(AppResources.string.membership_title),
                        modifier = Modifier.padding(vertical = dimensions.paddingSmallest)
                            .align(Alignment.CenterHorizontally),
                        style = typography.h5.copy(color = colors.text.secondary),
                        maxLines = 1,
                    )
                    // The membership value uses `h4` with no color override, so it takes whatever
                    // color that style already has. It may wrap to two lines before ellipsizing.
                    CityText(
                        text = model.membership,
                        modifier = Modifier.padding(vertical = dimensions.paddingSmallest)
                            .align(Alignment.CenterHorizontally),
                        style = typography.h4,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
                // `fillMaxHeight` works here because the row's height is bounded by
                // `IntrinsicSize.Min`. The divider stretches to the tallest column instead of
                // taking unbounded height.
                VerticalDivider(
                    modifier = Modifier.fillMaxHeight().align(Alignment.CenterVertically)
                        .padding(horizontal = dimensions.paddingSmallest),
                )
                Column(
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                ) {
                    CityText(
                        text = stringResource(AppResources.string.email_title),
                        modifier = Modifier.padding(vertical = dimensions.paddingSmallest)
                            .align(Alignment.CenterHorizontally),
                        style = typography.h5.copy(color = colors.text.secondary),
                        maxLines = 1,
                    )
                    // `ifEmpty` is inline, so calling the composable `stringResource` inside its
                    // lambda is allowed. The fallback string is resolved only when the email is
                    // empty.
                    CityText(
                        text = model.email.ifEmpty {
                            stringResource(AppResources.string.email_empty)
                        },
                        modifier = Modifier.padding(vertical = dimensions.paddingSmallest)
                            .align(Alignment.CenterHorizontally),
                        style = typography.h4,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
                // Second divider, between the email and phone columns, built the same way as the
                // first.
                VerticalDivider(
                    modifier = Modifier.fillMaxHeight().align(Alignment.CenterVertically)
                        .padding(horizontal = dimensions.paddingSmallest),
                )
                Column(
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                ) {
                    CityText(
                        text = stringResource(AppResources.string.phone_title),
                        modifier = Modifier.padding(vertical = dimensions.paddingSmallest)
                            .align(Alignment.CenterHorizontally),
                        style = typography.h5.copy(color = colors.text.secondary),
                        maxLines = 1,
                    )
                    // Same rule as email: an empty phone shows the localized `phone_empty` text,
                    // and any other value is shown as given.
                    CityText(
                        text = model.phone.ifEmpty { stringResource(AppResources.string.phone_empty) },
                        modifier = Modifier.padding(vertical = dimensions.paddingSmallest)
                            .align(Alignment.CenterHorizontally),
                        style = typography.h4,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
            }
        }
    }
}
