/*
 * Holds one category parsed from JSON, with its component type, optional component parameters,
 * subcategories and URLs.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaCategoryItem(
    val name: String,
    val componentType: AdaComponentType,
    val componentParams: AdaComponentParams?,
    @SerializedName("items")
    private val _subcategories: List<AdaSubcategoryItem>?,
    @SerializedName("urls")
    private val _urls: List<String>?
) {
    /**
     * A getter turns a missing or null "items" array into an empty list.
     */
    val subcategories: List<AdaSubcategoryItem>
        get() = _subcategories ?: emptyList()

    val urls: List<String>
        get() = _urls ?: emptyList()
}
