/*
 * Parcelable author details: a name, an optional image URL and a Twitter handle.
 */
package com.valberex.mancityapp.android.modelui.article

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Author(
    val name: String,
    val imageUrl: String?,
    val twitterNick: String
) : Parcelable
