/*
 * A Gson model for one commercial image entry: it maps the JSON keys key, title, imageUrl and url
 * onto mutable string fields.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaImageCommercialItem(
        @SerializedName("key")
        var key: String,
        @SerializedName("title")
        var title: String,
        @SerializedName("imageUrl")
        var imageUrl: String,
        @SerializedName("url")
        var url: String
)
