/*
 * One table row: a header flag, its row index and its cell strings.
 */
package com.valberex.mancityapp.android.article.model

data class TableSimpleItem(
    val isHeader: Boolean,
    val rowIndex: Int,
    val contentList: List<String>
)
