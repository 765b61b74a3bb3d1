/*
 * Parcelable pair of path segments and an operator, consumed by ContentPath.createPath.
 */
package com.valberex.mancityapp.android.modelui.category

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentParams(
    val path: List<String>,
    val operator: String
) : Parcelable
