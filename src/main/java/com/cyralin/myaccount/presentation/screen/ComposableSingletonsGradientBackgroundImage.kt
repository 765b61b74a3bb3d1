/*
 * Composable lambda that draws GradientBackgroundImage, loading its painter from the app's
 * gradient_background drawable resource through painterResource.
 */
package com.cyralin.myaccount.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cyralin.myaccount.R as AppResources

internal val gradientBackgroundImageSample: @Composable () -> Unit = {
    GradientBackgroundImage(painterResource(AppResources.drawable.gradient_background))
}
