/*
 * A key/value config entry read from JSON; the two flags compare the key against fixed names, so
 * callers need not compare strings.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaConfigLink(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String?
) {

    val isCityzensWebUrl: Boolean
        get() = key == CITYZENS_WEB_URL_KEY

    val isMDCHeroImage: Boolean
        get() = key == MDC_HERO_IMAGE_KEY

    private companion object {
        const val CITYZENS_WEB_URL_KEY = "cityzensWebUrl"
        const val MDC_HERO_IMAGE_KEY = "matchdayCardImage"
    }
}
