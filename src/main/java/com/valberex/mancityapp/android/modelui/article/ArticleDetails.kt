/*
 * Parcelable UI model of one article: header fields, a list of content blocks and extra metadata,
 * so it can be passed between screens.
 */
package com.valberex.mancityapp.android.modelui.article

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Summary and shareUrl may be null; every other field, including the image url, must be present.
 */
@Parcelize
data class ArticleDetails(
    val id: String,
    val title: String,
    val summary: String?,
    val categoryName: String,
    val isPremium: Boolean,
    val articleType: ArticleType,
    val imageUrl: String,
    val isSquareImage: Boolean,
    val publishedDate: String,
    val contentList: List<ArticleContent>,
    val shareUrl: String?,
    val detailsExtra: ArticleDetailsExtra
) : Parcelable
