/*
 * One table row by index, with its cell strings and row-title strings.
 */
package com.valberex.mancityapp.android.article.model

data class TableTransformItem(
    val rowIndex: Int,
    val contentList: List<String>,
    val rowTitleList: List<String>
)
