/*
 * Pairs each article list kind with an ad start position and title resource.
 */
package com.valberex.mancityapp.android.article

import androidx.annotation.StringRes

enum class ArticleListType(val adStartingPosition: Int, @StringRes val typeNameResId: Int) {
    NEWS(4, R.string.news),
    VIDEO(3, R.string.video)
}
