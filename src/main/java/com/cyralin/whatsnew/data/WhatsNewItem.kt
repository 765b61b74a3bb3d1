/*
 * Gson model of the what's-new asset; a missing JSON key leaves its field null.
 */
package com.cyralin.whatsnew.data

import com.google.gson.annotations.SerializedName

data class WhatsNewItem(
    @SerializedName("heading")
    val heading: String?,
    @SerializedName("imagePath")
    val imagePath: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("buttonText")
    val buttonText: String?,
)
