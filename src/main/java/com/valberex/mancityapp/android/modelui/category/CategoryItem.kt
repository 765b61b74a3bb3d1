/*
 * Parcelable category model holding its subcategories and content path, with helpers for the first
 * subcategory and ad suppression.
 */
package com.valberex.mancityapp.android.modelui.category

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryItem(
    val name: String,
    val language: String?,
    val subcategories: List<SubcategoryItem>,
    val contentPath: ContentPath
) : Parcelable {

    fun getFirstSubcategory(): SubcategoryItem? {
        return subcategories.firstOrNull()
    }

    /**
     * Exact, case-sensitive match against the listed names, so "kids" still gets ads; the
     * empty-list case is handled separately by getFirstSubcategory returning null.
     */
    fun shouldDisableAdsForCategory() = name in AD_FREE_CATEGORY_NAMES

    private companion object {
        val AD_FREE_CATEGORY_NAMES =
            arrayOf("EDS & Academy", "Kids")
    }
}
