/*
 * Hosts the GalroTro SDK's Compose screen in its own activity. On creation it initializes the SDK
 * wrapper, registers the analytics handler and starts an authorization check, then shows
 * GalroTroPage, and the SDK's back button finishes the activity. The four collaborators come
 * lazily from Koin, so each is resolved on first use inside setUp or the callback.
 */
package com.cyralin.ticketing.presentation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.cityzens.TokenInfo
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.cyralin.cityzens.common.ICityzensAuthorizationManagerCallback
import com.cyralin.cityzens.common.authorization.CityzensAuthorizationManager
import com.cyralin.ticketing.analytics.TicketingAnalyticsHandler
import com.cyralin.ticketing.service.GalroTroSDKServiceWrapper
import com.galrotro.emea.sdk.GalroTroPage
import com.galrotro.emea.sdk.GalroTroSDKBackButtonListener
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class GalroTroSDKActivity : ComponentActivity() {

    private val serviceWrapper: GalroTroSDKServiceWrapper by inject()
    private val analyticsHandler: TicketingAnalyticsHandler by inject()
    private val userPreferences: McUserPreferences by inject()
    private val authorizationManager: CityzensAuthorizationManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContent so the SDK is initialized and analytics are registered before
        // GalroTroPage composes.
        setUp()

        setContent {
            GalroTroPage(
                object : GalroTroSDKBackButtonListener {
                    override fun onBackButtonClicked() {
                        finish()
                    }
                }
            )
        }
    }

    private fun setUp() {
        serviceWrapper.initialize()
        analyticsHandler.registerAnalyticsHandler()
        ensureUserTokensAreValid()
    }

    // After a successful authorization the stored user token is handed to the SDK wrapper.
    private fun ensureUserTokensAreValid() {
        this@GalroTroSDKActivity.authorizationManager.authorize(
            object : ICityzensAuthorizationManagerCallback {
                override fun onAuthorizationSuccess(tokenInfo: TokenInfo) {
                    // The refresh runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed before it finishes.
                    lifecycleScope.launch {
                        // A missing profile or a missing token both end up as an empty string,
                        // which the check below treats as nothing to refresh.
                        val userToken = this@GalroTroSDKActivity.userPreferences.userProfile?.userToken ?: ""
                        if (userToken.isNotEmpty()) {
                            // The token passed on is the one read from preferences, not the
                            // tokenInfo handed to this callback.
                            this@GalroTroSDKActivity.serviceWrapper.refreshTokens(userToken)
                        }
                    }
                }

                // A failed refresh is only logged; the exception is not rethrown and the activity
                // stays open.
                override fun onRefreshFailed(tokenRefreshException: Throwable) {
                    McLog.e("Failed to refresh user tokens")
                }
            }
        )

    }
}
