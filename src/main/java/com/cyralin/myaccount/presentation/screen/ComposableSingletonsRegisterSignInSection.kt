/*
 * Composable lambda that renders RegisterSignInSection with an empty string argument.
 */
package com.cyralin.myaccount.presentation.screen

import androidx.compose.runtime.Composable

internal val registerSignInSectionSample: @Composable () -> Unit = {
    RegisterSignInSection("")
}
