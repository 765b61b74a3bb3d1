/*
 * Enumerates two view types: a table header and a table row.
 */
package com.valberex.mancityapp.android.article.view.tables

enum class TableViewType {
    TABLE_HEADER_VIEW_TYPE,
    TABLE_ROW_VIEW_TYPE
}
