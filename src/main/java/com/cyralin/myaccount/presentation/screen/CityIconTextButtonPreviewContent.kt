/*
 * Preview holder drawing ListActionCardSection from params.buttons; params is lateinit, so set it
 * before render or the read throws.
 */
package com.cyralin.myaccount.presentation.screen

import androidx.compose.runtime.Composable

import com.cyralin.myaccount.presentation.screen.preview.MyAccountScreenParams

internal class CityIconTextButtonPreviewContent {
    lateinit var params: MyAccountScreenParams

    @Composable
    fun render() {
        ListActionCardSection(
            buttons = params.buttons,
        )
    }
}
