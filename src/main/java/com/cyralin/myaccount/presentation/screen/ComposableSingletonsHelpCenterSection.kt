/*
 * Composable lambda that renders HelpCenterSection, called with no arguments.
 */
package com.cyralin.myaccount.presentation.screen

import androidx.compose.runtime.Composable

internal val helpCenterSectionSample: @Composable () -> Unit = {
    HelpCenterSection()
}
