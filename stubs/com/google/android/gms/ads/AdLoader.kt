// Stand-in for Google Mobile Ads' AdLoader (the ads API classes are not served): serves no ads; every load
// ends in onAdFailedToLoad with ERROR_CODE_NO_FILL.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

class AdLoader private constructor(private val adListener: AdListener?) {

    fun loadAd(adRequest: AdRequest) {
        adListener?.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL))
    }

    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null

        fun forCustomFormatAd(
            customFormatId: String,
            onCustomFormatAdLoaded: (NativeCustomFormatAd) -> Unit,
            onCustomClick: ((NativeCustomFormatAd, String) -> Unit)?
        ) = this

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun build() = AdLoader(adListener)
    }
}
