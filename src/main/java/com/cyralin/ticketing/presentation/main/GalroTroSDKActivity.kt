/*
 * Shows the GalroTro screen inside the app theme as this activity's Compose content, and finishes
 * the activity when the screen asks to navigate up.
 */
package com.cyralin.ticketing.presentation.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.cyralin.common.CityTheme as CityThemeContent
import com.cyralin.ticketing.presentation.screen.GalroTroScreen as galroTroScreen

class GalroTroSDKActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CityThemeContent {
                galroTroScreen(
                    onNavigateUp = { finish() },
                )
            }
        }
    }
}
