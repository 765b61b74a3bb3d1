package com.valberex.mancityapp.android.article.model

/**
 * Cells are typed Any, so no element type is enforced per row.
 */
data class TableSimpleItem(
    val isHeader: Boolean,
    val rowIndex: Int,
    val contentList: List<Any>
)
