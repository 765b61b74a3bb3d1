/*
 * Parcelable base for article content blocks, each tagged with its content type.
 */
package com.valberex.mancityapp.android.modelui.article

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class ArticleContent(
    val contentType: ArticleContentType
) : Parcelable
