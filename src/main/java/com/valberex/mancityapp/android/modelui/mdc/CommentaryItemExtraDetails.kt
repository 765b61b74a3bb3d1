/*
 * Parcelable detail record for a commentary item; url, title and content are required, while
 * author, author link and thumbnail may be null.
 */
package com.valberex.mancityapp.android.modelui.mdc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentaryItemExtraDetails(
    val url: String,
    val title: String,
    val author: String?,
    val authorUrl: String?,
    val thumbnailUrl: String?,
    val content: String
) : Parcelable
