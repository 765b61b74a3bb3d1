/*
 * Renders the "What's new" screen: a top bar with a back action, a vertically scrollable column
 * with a heading, an image and a description, and a button pinned to the bottom. WhatsNewScreen is
 * the entry point. It collects the view model's UI state in a lifecycle-aware way and hands the
 * plain value to WhatsNewMain. WhatsNewMain is stateless and draws everything from that value plus
 * the theme's dimensions and colours. The back icon and the button only forward to caller-supplied
 * callbacks, which default to doing nothing.
 */
package com.cyralin.whatsnew.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyralin.common.CityAppColors
import com.cyralin.common.CityDimensions
import com.cyralin.common.CityTheme
import com.cyralin.common.component.CitySurface
import com.cyralin.common.component.CityText
import com.cyralin.common.component.CityTitleText
import com.cyralin.common.component.CityTopAppBar as CityTopBar
import com.cyralin.common.component.button.CityGradientButton
import com.cyralin.common.component.image.CityAsyncImage
import com.cyralin.whatsnew.R as AppResources
import com.cyralin.whatsnew.presentation.main.WhatsNewUiState
import com.cyralin.whatsnew.presentation.main.WhatsNewViewModel

/**
 * Collection pauses while the lifecycle is below STARTED, and each new state from the view model
 * recomposes this function, which passes the current snapshot down. The callbacks are passed by
 * name because WhatsNewMain declares them in the opposite order.
 */
@Composable
public fun WhatsNewScreen(viewModel: WhatsNewViewModel, modifier: Modifier = Modifier, onBackClick: () -> Unit = {}, onButtonClick: () -> Unit = {}) {
    WhatsNewMain(
        uiState(viewModel.uiState.collectAsStateWithLifecycle()),
        modifier,
        onBackClick = onBackClick,
        onButtonClick = onButtonClick
    )
}

/**
 * Takes the state as a plain value rather than the view model, so it can be rendered from any
 * WhatsNewUiState, as the preview does. Dimensions and colours default to the current CityTheme
 * values.
 */
@Composable
internal fun WhatsNewMain(
    uiState: WhatsNewUiState,
    modifier: Modifier = Modifier,
    dimensions: CityDimensions = CityTheme.dimensions,
    colors: CityAppColors = CityTheme.colors,
    onButtonClick: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    CitySurface(modifier.background(colors.background.primary)) {
        val scrollState = rememberScrollState()
        Column(modifier.background(colors.background.primary)) {
            // statusBarsPadding keeps the bar below the system status bar. Only the left back icon
            // is shown, and it calls onBackClick.
            CityTopBar(
                modifier = Modifier.fillMaxWidth().statusBarsPadding(),
                title = stringResource(AppResources.string.whats_new),
                style = CityTheme.typography.h6.copy(colors.text.primary),
                backgroundColor = colors.background.primary,
                leftIcon = painterResource(AppResources.drawable.ic_back),
                leftIconDescription = stringResource(AppResources.string.back),
                leftIconTint = colors.tint.background,
                rightIcon = null,
                iconsEnabled = true,
                onLeftClick = onBackClick,
            )
        }

        // The Box reserves bottom space under its children, and the scrolling column inside adds
        // its own further bottom padding.
        Box(modifier.background(colors.background.primary).padding(bottom = dimensions.spaceXXXXLarge)) {
            Column(
                modifier.fillMaxHeight().background(colors.background.primary).padding(bottom = dimensions.spaceXXXLarge).verticalScroll(scrollState),
                verticalArrangement = Arrangement.Center
            ) {
                // Heading
                CityTitleText(
                    modifier = Modifier.padding(
                        start = dimensions.paddingXXLarge,
                        top = dimensions.paddingXXLarge,
                        end = dimensions.paddingXXLarge
                    ).align(Alignment.CenterHorizontally),
                    text = uiState.data.heading,
                    style = CityTheme.typography.h1.copy(colors.text.primary, letterSpacing = 0.1.sp),
                )
                // Image
                CityAsyncImage(
                    modifier = Modifier.padding(horizontal = dimensions.paddingXXSemiLarge, vertical = dimensions.paddingXLarge).align(Alignment.CenterHorizontally),
                    contentDescription = "",
                    drawableRes = uiState.data.getImageResId(),
                    placeholder = AppResources.drawable.mcfc_city_logo,
                )
                // Description
                CityText(
                    modifier = Modifier.padding(start = dimensions.paddingXLarge, end = dimensions.paddingXLarge, bottom = dimensions.paddingLarge).align(Alignment.CenterHorizontally),
                    text = uiState.data.description,
                    style = CityTheme.typography.body1.copy(colors.text.primary),
                )
            }

            // The button is aligned to the BottomCenter of the Box and sits outside the scrolling
            // column, so it stays in place while the heading, image and description scroll.
            CityGradientButton(
                modifier = Modifier.fillMaxWidth().padding(start = dimensions.paddingXLarge, top = dimensions.paddingXXLarge, end = dimensions.paddingXLarge, bottom = dimensions.paddingLarge).align(Alignment.BottomCenter),
                text = uiState.data.buttonText,
                style = CityTheme.typography.button.copy(colors.text.text7),
                onClick = onButtonClick,
                enabled = true,
            )
        }
    }
}

/**
 * Reading State.value inside the calling composable subscribes that composable to changes, so the
 * screen recomposes whenever the view model emits a new state.
 */
private fun uiState(state: State<WhatsNewUiState>) = state.value
