/*
 * Describes one subcategory: its name, component type, optional params and a list of URLs.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaSubcategoryItem(
    val name: String,
    val componentType: AdaComponentType,
    val componentParams: AdaComponentParams?,
    @SerializedName("urls")
    private val _urls: List<String>?
) {
    /**
     * Gives an empty list when the JSON omits "urls" or sends null.
     */
    val urls: List<String>
        get() = _urls.orEmpty()
}
