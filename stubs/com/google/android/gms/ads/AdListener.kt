// Stand-in for Google Mobile Ads' AdListener (the ads API classes are not served): callbacks with empty bodies.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}
