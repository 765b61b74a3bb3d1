/*
 * Parcelable table data: cells as nested string lists, plus titles that default to empty.
 */
package com.valberex.mancityapp.android.modelui.article

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TableContent(
    val contentList: List<List<String>>,
    val titlesList: List<String> = emptyList(),
) : Parcelable
