/*
 * Carries an Instagram embed block; every field except type may be null.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaBodyControlInstagram(
    override val type: AdaBodyControlType,
    val id: String?,
    val title: String?,
    val authorName: String?,
    val authorUrl: String?,
    val thumbnailUrl: String?
) : AdaBodyControl
