/*
 * Image entry of the live-and-upcoming list, pairing an image URL with an article title.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaLiveAndUpcomingImage(
    override val linkUrl: String?,
    override val dateAvailable: String?,
    val imageUrl: String,
    val articleTitle: String
) : AdaLiveAndUpcomingItem
