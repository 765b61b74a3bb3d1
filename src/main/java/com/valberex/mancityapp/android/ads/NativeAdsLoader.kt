/*
 * Requests native ads of one custom format from the ad unit in resources, targeted by the device
 * language. Each loaded ad is wrapped in NativeAd, which records an impression, and handed to
 * adCallback. adListener logs lifecycle events and, on failure, turns the error code into readable
 * text through getErrorText, logs it and passes it to errorListener when one is set. The AdLoader
 * is built on the first loadAd call and reused after that.
 */
package com.valberex.mancityapp.android.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.valberex.mancityapp.android.ads.R as AppResources
import com.valberex.mancityapp.android.log.McLog
import java.util.Locale

class NativeAdsLoader(
    private val context: Context,
    private val customTemplateAd: String = "YOUR_CUSTOM_FORMAT_ID",
    private val adCallback: (NativeAd) -> Unit
) {

    /**
     * Called only from onAdFailedToLoad, so it must be set before loadAd to catch a failure.
     */
    var errorListener: ((String) -> Unit)? = null

    private var adLoader: AdLoader? = null

    private val adListener = object : AdListener() {
        override fun onAdClosed() {
            super.onAdClosed()
            McLog.instance.logDebug("Ad with template ad ID '$customTemplateAd' has been closed")
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            val errorMessage =
                "Error occurred during loading native ad: ${getErrorText(loadAdError.code)}"
            McLog.instance.logError(errorMessage)
            errorListener?.invoke(errorMessage)
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            McLog.instance.logDebug("Ad with template ad ID '$customTemplateAd' has been loaded")
        }

        override fun onAdOpened() {
            super.onAdOpened()
            McLog.instance.logDebug("Ad with template ad ID '$customTemplateAd' has been opened")
        }
    }

    /**
     * Built once per loader, with "lang" set to the default locale's language code at
     * construction, such as "en".
     */
    private val adRequest = AdManagerAdRequest.Builder()
        .addCustomTargeting("lang", Locale.getDefault().language)
        .build()

    /**
     * Null is passed as the click listener, so no custom click handler is registered; loaded ads
     * go through onNativeAdLoaded to the callback.
     */
    private fun createAdLoader(callback: (NativeAd) -> Unit): AdLoader =
        AdLoader.Builder(context, context.getString(AppResources.string.native_ad_unit_id))
            .forCustomFormatAd(customTemplateAd,
                { onNativeAdLoaded(callback, it) },
                null
            )
            .withAdListener(adListener)
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()

    /**
     * The four known SDK codes map to their own strings; any other code is formatted into the
     * unknown_error_code string, so the number still appears in the message.
     */
    private fun getErrorText(errorCode: Int) = when (errorCode) {
        AdRequest.ERROR_CODE_INTERNAL_ERROR -> context.getString(AppResources.string.getting_ad_internal_error)
        AdRequest.ERROR_CODE_INVALID_REQUEST -> context.getString(AppResources.string.getting_ad_invalid_request_error)
        AdRequest.ERROR_CODE_NETWORK_ERROR -> context.getString(AppResources.string.getting_ad_network_error)
        AdRequest.ERROR_CODE_NO_FILL -> context.getString(AppResources.string.getting_ad_no_fill_error)
        else -> context.getString(AppResources.string.unknown_error_code, errorCode)
    }

    fun loadAd() {
        // The elvis builds and caches the loader only when none exists; every call then issues a
        // new request with the same adRequest.
        adLoader ?: createAdLoader(adCallback).also { adLoader = it }
        adLoader?.loadAd(adRequest)
    }

    companion object {
        /**
         * Lives in the companion, so it uses only its parameters: it wraps the ad and forwards it
         * to the given callback.
         */
        private fun onNativeAdLoaded(
            adCallback: (NativeAd) -> Unit,
            it: NativeCustomFormatAd
        ) = adCallback(NativeAd(it))
    }
}
