/*
 * Carries a video body block; every field but type may be null.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaBodyControlBrightcoveVideo(
        override val type: AdaBodyControlType,
        val video: AdaVideo?,
        val posterImage: AdaPosterImage?,
        val title: String?,
        val isPremium: Boolean?
) : AdaBodyControl
