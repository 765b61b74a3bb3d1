/*
 * Wraps the OneTrust headless SDK. startSdk starts it with the configured domain, site id and
 * device language, and sets up its UI on success. sendConsentToAnalytics reads the SDK's Google
 * consent mode data and passes four Firebase consent types to GA360. One SDK instance per wrapper
 * serves both paths.
 */
package com.cyralin.onetrust

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.valberex.mancityapp.android.ga360.GA360
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.security.McOneTrustSecretProvider
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.onetrust.otpublishers.headless.gcm.consent.OTGCMConsentStatus
import java.util.Locale

class OneTrustWrapper(
    context: Context,
    private val oneTrustConfig: McOneTrustSecretProvider,
    private val ga: GA360
) {

    private val sdk = OTPublishersHeadlessSDK(context)

    /**
     * Only GRANTED maps to granted; every other SDK status is reported as denied.
     */
    private fun toConsentStatus(consentStatus: OTGCMConsentStatus): ConsentStatus {
        return when (consentStatus) {
            OTGCMConsentStatus.GRANTED -> ConsentStatus.GRANTED
            else -> ConsentStatus.DENIED
        }
    }

    fun sendConsentToAnalytics() {
        val consentModeData = sdk.getOTGoogleConsentModeData()
        val data = mapOf(
            ConsentType.ANALYTICS_STORAGE to toConsentStatus(consentModeData.consentType.analyticsStorage),
            ConsentType.AD_STORAGE to toConsentStatus(consentModeData.consentType.adStorage),
            ConsentType.AD_USER_DATA to toConsentStatus(consentModeData.consentType.adUserData),
            ConsentType.AD_PERSONALIZATION to toConsentStatus(consentModeData.consentType.adPersonalization)
        )
        ga.setConsent(data)
    }

    fun startSdk(activity: AppCompatActivity) {
        // Only the language code, such as "en", taken from the default locale when the call is
        // made.
        val language = Locale.getDefault().language

        sdk.startSDK(oneTrustConfig.getOneTrustSiteDomain(), oneTrustConfig.getOneTrustSiteId(), language, null, false, object: OTCallback {
            override fun onFailure(otErrorResponse: OTResponse) {
                // On failure the error is only logged, so setupUI is never reached.
                McLog.instance.logError("OneTrust SDK initialization failed with error code: ${otErrorResponse.responseCode} and error message: ${otErrorResponse.responseMessage}")
            }

            override fun onSuccess(otSuccessResponse: OTResponse) {
                sdk.setupUI(activity, 0);
            }

        })
    }
}
