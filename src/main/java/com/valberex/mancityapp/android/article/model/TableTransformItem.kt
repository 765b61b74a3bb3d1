package com.valberex.mancityapp.android.article.model

/**
 * rowTitleList allows null entries, unlike contentList.
 */
data class TableTransformItem(
    val rowIndex: Int,
    val contentList: List<Any>,
    val rowTitleList: List<Any?>
)
