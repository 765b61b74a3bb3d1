/*
 * Describes a competition with four crest image URLs; @Parcelize generates its Parcelable
 * implementation for Bundles and Intents.
 */
package com.valberex.mancityapp.android.modelui.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Competition(
    val id: Int,
    val name: String,
    val crestIconWhiteUrl: String,
    val crestIconColouredUrl: String,
    val crestWideWhiteUrl: String,
    val crestWideColouredUrl: String
) : Parcelable
