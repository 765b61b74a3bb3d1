/*
 * Article block tagged TABULAR_DATA through the base constructor, pairing a table's kind with its
 * cell data.
 */
package com.valberex.mancityapp.android.modelui.article

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TabularDataArticleContent(val type: TableTypeContent, val data: TableContent) :
    ArticleContent(ArticleContentType.TABULAR_DATA), Parcelable
