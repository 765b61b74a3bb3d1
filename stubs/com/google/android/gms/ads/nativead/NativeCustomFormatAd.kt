// Stand-in for Google Mobile Ads' NativeCustomFormatAd (the ads API classes are not served): the members the
// app calls on a loaded ad; the stand-in AdLoader never delivers one.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable

interface NativeCustomFormatAd {
    fun getImage(assetName: String): Image?
    fun getText(assetName: String): CharSequence?
    fun recordImpression()
    fun performClick(assetName: String)
    fun destroy()

    interface Image {
        val drawable: Drawable?
    }
}
