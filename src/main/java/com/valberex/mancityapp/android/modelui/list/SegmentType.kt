/*
 * Names which of the two header segments is selected.
 */
package com.valberex.mancityapp.android.modelui.list

enum class SegmentType {
    LEFT_SEGMENT,
    RIGHT_SEGMENT
}
