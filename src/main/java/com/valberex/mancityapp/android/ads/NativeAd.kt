/*
 * Wraps a custom-format ad, reading its "Image" and "Text" assets and forwarding clicks to the
 * image asset.
 */
package com.valberex.mancityapp.android.ads

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

data class NativeAd(val ad: NativeCustomFormatAd) {

    val imageDrawable: Drawable?
        get() = ad.getImage(IMAGE_ASSET)?.drawable

    val text: String
        get() = ad.getText(TEXT_ASSET)?.toString() ?: ""

    /**
     * An impression is recorded whenever a wrapper is built, so wrapping the same ad twice records
     * two.
     */
    init {
        ad.recordImpression()
    }

    fun performImageClick() {
        ad.performClick(IMAGE_ASSET)
    }

    companion object {
        private const val IMAGE_ASSET = "Image"
        private const val TEXT_ASSET = "Text"
    }
}
