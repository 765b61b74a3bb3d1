// Stand-in for Google Mobile Ads' AdManagerAdRequest (the ads API classes are not served); the stand-in serves
// no ads, so targeting is not kept.
package com.google.android.gms.ads.admanager

import com.google.android.gms.ads.AdRequest

class AdManagerAdRequest private constructor() : AdRequest() {

    class Builder {
        fun addCustomTargeting(key: String, value: String) = this

        fun build() = AdManagerAdRequest()
    }
}
