/*
 * Parcelable image URL with an optional caption, which may be null.
 */
package com.valberex.mancityapp.android.modelui.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    val imageUrl: String,
    val caption: String?
) : Parcelable
