/*
 * Names the four kinds a tabular article block can declare as its type.
 */
package com.valberex.mancityapp.android.modelui.article

enum class TableTypeContent {
    COLLAPSED,
    MOVEABLE,
    COMPARE,
    TRANSFORM,
}
