package com.cyralin.myaccount.presentation.screen

import androidx.compose.runtime.Composable
import com.cyralin.myaccount.R as AppResources

// Account image with an empty image url, so the drawable resource is shown.
internal val accountImageSample: @Composable () -> Unit = {
    AccountImage("", placeholderRes = AppResources.drawable.account_image_placeholder)
}
