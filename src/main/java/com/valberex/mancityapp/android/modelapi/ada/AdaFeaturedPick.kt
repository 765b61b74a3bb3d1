/*
 * Describes one featured item by its image, link, premium flag and video id, and any of these may
 * be null.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaFeaturedPick(
    val imageUrl: String?,
    val linkUrl: String?,
    val isPremium: Boolean?,
    val brightcoveVideoId: String?
)
