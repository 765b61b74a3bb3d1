// Stand-in for OneTrust's OTPublishersHeadlessSDK (not served): no consent banner; start reports failure and
// every Google consent type reads as not granted.
package com.onetrust.otpublishers.headless.Public

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.onetrust.otpublishers.headless.gcm.consent.OTGCMConsentStatus

class OTPublishersHeadlessSDK(context: Context) {

    fun startSDK(domain: String, siteId: String, language: String, params: Any?, loadOffline: Boolean, callback: OTCallback) {
        callback.onFailure(OTResponse(0, "Consent SDK not available"))
    }

    fun setupUI(activity: AppCompatActivity, uiType: Int) {
    }

    fun getOTGoogleConsentModeData() = GoogleConsentModeData(ConsentTypes())

    class GoogleConsentModeData(val consentType: ConsentTypes)

    class ConsentTypes {
        val analyticsStorage = OTGCMConsentStatus.DENIED
        val adStorage = OTGCMConsentStatus.DENIED
        val adUserData = OTGCMConsentStatus.DENIED
        val adPersonalization = OTGCMConsentStatus.DENIED
    }
}
