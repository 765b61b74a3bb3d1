/*
 * Secondary article metadata: optional author, photographer and game details, plus a non-null
 * video id.
 */
package com.valberex.mancityapp.android.modelui.article

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleDetailsExtra(
    val author: Author?,
    val photographer: Author?,
    val videoId: String,
    val gameDetails: GameDetails?
) : Parcelable
