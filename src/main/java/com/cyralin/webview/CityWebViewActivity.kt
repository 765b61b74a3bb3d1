/*
 * Hosts a Compose web view screen configured by a WebViewParams extra on the launching intent.
 * onCreate reads that extra first and finishes at once if it is absent or of another type.
 * Otherwise it applies edge-to-edge styling and shows the themed screen, whose up action goes
 * through the back dispatcher.
 */
package com.cyralin.webview

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import com.cyralin.base.analytics.AnalyticsActivity
import com.cyralin.common.CityTheme as CityThemeContent
import com.cyralin.navigation.WebViewParams
import com.cyralin.ui.extensions.applyEdgeToEdgeTheme
import com.cyralin.webview.screen.CityWebViewDefaultScreen
import com.cyralin.webview.screen.CityWebViewScreenParams
import com.cyralin.webview.screen.CityWebViewViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CityWebViewActivity : AnalyticsActivity(), KoinComponent
{
    override val viewModel: CityWebViewViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The return stops onCreate, so no content is set for an activity that is already
        // finishing.
        val webViewParams = readWebViewParams() ?: run {
            finish()
            return
        }
        applyEdgeToEdgeTheme()
        setContent {
            CityThemeContent {
                CityWebViewDefaultScreen(arguments = webViewParams.toScreenParams(), onNavigateUp = { navigateBack() })
            }
        }
    }

    private fun readWebViewParams(): WebViewParams? =
        intent.run {
            // API 33 and later use the typed lookup; older releases use the untyped one, where the
            // safe cast yields null on a type mismatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra("extra_shorthand_article_params", WebViewParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableExtra("extra_shorthand_article_params") as? WebViewParams
            }
        }

    private fun navigateBack()
    {
        onBackPressedDispatcher.onBackPressed()
    }

}

/**
 * Arguments are positional, so their order must match the CityWebViewScreenParams constructor.
 */
private fun WebViewParams.toScreenParams(): CityWebViewScreenParams =
    CityWebViewScreenParams(
        title,
        url,
        screen,
        content,
        previousScreen,
        requiresActiveUserSession
    )
