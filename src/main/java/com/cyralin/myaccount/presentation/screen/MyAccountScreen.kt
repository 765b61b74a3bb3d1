/*
 * Renders the account screen from a view model's UI state. MyAccountScreen collects the state flow
 * and passes it to MyAccountMain together with callbacks, most of them bound to view model
 * methods. MyAccountMain holds no state of its own and can be driven directly with any
 * MyAccountUiState. It chooses the header by sign-in status, then shows a loading indicator, a
 * connection error or the action list with help center below it. Separately, it adds a full-screen
 * indicator whenever authentication is in progress.
 */
package com.cyralin.myaccount.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyralin.common.CityAppColors
import com.cyralin.common.CityDimensions
import com.cyralin.common.CityTheme
import com.cyralin.common.component.CitySurface
import com.cyralin.common.component.CityTopAppBar
import com.cyralin.common.component.CityFullScreenLoadingIndicator as fullScreenLoadingIndicator
import com.cyralin.common.component.CityLoadingIndicator as loadingIndicator
import com.cyralin.common.component.button.CityOutlinedButton as outlinedButton
import com.cyralin.common.component.error.ConnectionErrorWithRetry
import com.cyralin.myaccount.R
import com.cyralin.myaccount.presentation.main.MyAccountUiState
import com.cyralin.myaccount.presentation.main.MyAccountViewModel

/**
 * Only navigation up and settings are left to the caller. Every other interaction is routed
 * straight to the view model, so the screen itself triggers no side effects.
 */
@Composable
fun MyAccountScreen(
    viewModel: MyAccountViewModel,
    modifier: Modifier = Modifier,
    onNavigateUp: () -> Unit,
    onSettingsClick: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED by
    // default. Each new emission recomposes MyAccountMain with the latest state.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    MyAccountMain(
        uiState = state,
        modifier = modifier,
        onNavigateUp = onNavigateUp,
        onSettingsClick = onSettingsClick,
        onRegisterClick = viewModel::startRegistrationFlow,
        onHelpCenterClick = viewModel::openHelpCenter,
        onSignInClick = viewModel::startSignInFlow,
        onSignOutClick = viewModel::startAccountSelection,
        onActionButtonClick = viewModel::onActionButtonClicked,
        onRetryClick = viewModel::retry,
    )
}

/**
 * Theme dimensions and colors are default parameters, so callers can override them without a
 * CityTheme in scope. Every event goes out through the callbacks.
 */
@Composable
fun MyAccountMain(
    uiState: MyAccountUiState,
    modifier: Modifier = Modifier,
    dimensions: CityDimensions = CityTheme.dimensions,
    colors: CityAppColors = CityTheme.colors,
    onNavigateUp: () -> Unit,
    onSettingsClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onHelpCenterClick: () -> Unit,
    onSignInClick: () -> Unit,
    onSignOutClick: () -> Unit,
    onActionButtonClick: (Int) -> Unit,
    onRetryClick: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // The register and sign-in header takes 45% of the screen height, converted to dp. For
    // example, an 800dp tall screen gives a 360dp header.
    val screenHeight = (configuration.screenHeightDp * 0.45f).dp
    // While loading, the top bar icons and the register and sign-in buttons are disabled. The
    // action list and sign-out button are not composed at all in that state, so they need no flag.
    val enabled = !uiState.isLoading
    val scrollState = rememberScrollState()

    CitySurface(
        modifier = modifier.applyScreenSemantics(),
        color = colors.background.primary,
    ) {
        CityTopAppBar(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.my_account_title),
            leftIcon = painterResource(R.drawable.ic_back),
            leftIconDescription = stringResource(R.string.back_content_description),
            rightIcon = painterResource(R.drawable.ic_settings),
            rightIconDescription = stringResource(R.string.settings_content_description),
            iconsEnabled = enabled,
            onLeftClick = onNavigateUp,
            onRightClick = onSettingsClick,
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val profile = uiState.profile
            // A null profile is treated the same as a signed-out one and shows the register and
            // sign-in section.
            if (profile != null && profile.isLoggedIn) {
                AccountDetailsSection(
                    model = profile,
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth()
                )
            } else {
                // The header image comes from uiState.data, not from the profile, so it is shown
                // even when the profile is null.
                RegisterSignInSection(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(screenHeight),
                    enabled = enabled,
                    imageUrl = uiState.data.accountImageUrl,
                    onRegisterClick = onRegisterClick,
                    onLoginClick = onSignInClick,
                )
            }

            // While loading or after a failure, only the indicator or the error is shown below the header.
            when {
                // The order of the branches sets priority: if isLoading and hasFailed are both
                // true, only the loading indicator appears.
                uiState.isLoading -> loadingIndicator(
                    modifier = Modifier
                        .weight(
                            weight = 1f,
                        )
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .testTag("progress"),
                )
                // Retrying only calls back to the view model. The error stays until a new state
                // arrives without hasFailed.
                uiState.hasFailed -> ConnectionErrorWithRetry(
                    modifier = Modifier
                        .weight(
                            weight = 1f,
                        )
                        .fillMaxWidth(),
                    onRetry = onRetryClick,
                )
                else -> {
                    // The list gets the same sign-in result as the header check, with a null
                    // profile giving false, and the flag controlling the feature named in the
                    // state.
                    ListActionCardSection(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = dimensions.paddingLarge,
                                vertical = dimensions.paddingMedium,
                            )
                            .testTag("action_list"),
                        buttons = uiState.data.accountCards,
                        isUserSignedIn = profile?.isLoggedIn == true,
                        isGalroTroEnabled = uiState.galrotroSDKIsEnabled,
                        onClick = onActionButtonClick,
                    )

                    // The sign-out button and its spacer depend on uiState.hasProfile() rather
                    // than on the isLoggedIn check used for the header and the action list.
                    if (uiState.hasProfile()) {
                        outlinedButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = dimensions.paddingLarge,
                                ),
                            text = stringResource(R.string.sign_out),
                            onClick = onSignOutClick,
                        )

                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(dimensions.spaceXXLarge)
                        )
                    }

                    // The help center is shown whenever content is loaded, whatever the sign-in
                    // status.
                    HelpCenterSection(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onHelpCenterClick,
                    )

                    // Navigation bar insets plus spaceMedium make up the last scrollable item, so
                    // the help center is not left under the system navigation bar at the end of
                    // the scroll.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .windowInsetsPadding(
                                WindowInsets.navigationBars
                            )
                            .height(dimensions.spaceMedium)
                    )
                }
            }
        }

        // This indicator is checked independently of isLoading. It is emitted last inside the
        // surface, so it can appear on top of any of the content branches above.
        if (uiState.isAuthenticationInProgress) {
            fullScreenLoadingIndicator(
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

// Exposes test tags as resource ids for UI tests.
@OptIn(ExperimentalComposeUiApi::class)
private fun Modifier.applyScreenSemantics() = semantics {
    // Because it is set on the surface's modifier, every testTag below, such as "progress" and
    // "action_list", becomes visible as a resource id.
    testTagsAsResourceId = true
}
