/*
 * Parcelable subcategory entry of a CategoryItem: name, nullable language and ContentPath.
 */
package com.valberex.mancityapp.android.modelui.category

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SubcategoryItem(
    val name: String,
    val language: String?,
    val contentPath: ContentPath
) : Parcelable
