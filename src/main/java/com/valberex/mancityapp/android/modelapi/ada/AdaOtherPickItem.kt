/*
 * Pairs an optional image URL with an optional link target.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaOtherPickItem(
    val imageUrl: String?,
    val linkUrl: String?
)
