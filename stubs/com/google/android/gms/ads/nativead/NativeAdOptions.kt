// Stand-in for Google Mobile Ads' NativeAdOptions (the ads API classes are not served).
package com.google.android.gms.ads.nativead

class NativeAdOptions private constructor() {
    class Builder {
        fun build() = NativeAdOptions()
    }
}
