/*
 * Holds the crest image links and picks named variants out of imageVariants by exact caption
 * match, so only the first entry with that caption counts.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.valberex.mancityapp.android.modelapi.common.ApiImage
import com.cyralin.utils.nullIfEmpty

data class AdaCrest(
    val url: String? = null,
    val icon: AdaCrestVariants? = null,
    val wide: AdaCrestVariants? = null,
    val imageVariants: List<ApiImage>? = null
) {
    /**
     * Uses orEmpty, so this returns an empty string instead of null when imageVariants is null or
     * no caption matches.
     */
    val crestWithBackgroundWithFallback: String
        get() = imageVariants
            ?.find { it.caption == "crestWithBackground" }
            ?.url
            ?.nullIfEmpty()
            .orEmpty()

    /**
     * Null when imageVariants is null or has no entry with this caption.
     */
    val leagueCrestWideCentered: String?
        get() = imageVariants
            ?.find { it.caption == "wideColourCentred" }
            ?.url
            ?.nullIfEmpty()

    val leagueCrestWideLeft: String?
        get() = imageVariants
            ?.find { it.caption == "wideColourLeft" }
            ?.url
            ?.nullIfEmpty()
}
