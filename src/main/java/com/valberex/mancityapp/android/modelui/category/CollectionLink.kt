/*
 * Parcelable link naming a group and category; subcategory defaults to empty when omitted.
 */
package com.valberex.mancityapp.android.modelui.category

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CollectionLink(val group: String, val category: String, val subcategory: String = "") : Parcelable
