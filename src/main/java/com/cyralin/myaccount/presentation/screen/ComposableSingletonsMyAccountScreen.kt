/*
 * Two composable lambdas render MyAccountMain from a MyAccountUiState built from one boolean,
 * false in the first and true in the second, so both states can be shown side by side; with every
 * callback empty, taps do nothing.
 */
package com.cyralin.myaccount.presentation.screen

import androidx.compose.runtime.Composable
import com.cyralin.myaccount.presentation.main.MyAccountUiState

// Screen with no-op callbacks; the two samples differ only in the first state flag.
internal val myAccountScreenDefaultSample: @Composable () -> Unit = {
    MyAccountMain(
        MyAccountUiState(false),
        onSignInClick = { },
        onRegisterClick = { },
        onSignOutClick = { },
        onHelpCenterClick = { },
        onNavigateUp = { },
        onSettingsClick = { },
        onActionButtonClick = { },
        onRetryClick = { }
    )
}

/**
 * Same call as the default sample with the flag set to true; any new callback added to
 * MyAccountMain must be added to both samples.
 */
internal val myAccountScreenAlternateSample: @Composable () -> Unit = {
    MyAccountMain(
        MyAccountUiState(true),
        onSignInClick = { },
        onRegisterClick = { },
        onSignOutClick = { },
        onHelpCenterClick = { },
        onNavigateUp = { },
        onSettingsClick = { },
        onActionButtonClick = { },
        onRetryClick = { }
    )
}
