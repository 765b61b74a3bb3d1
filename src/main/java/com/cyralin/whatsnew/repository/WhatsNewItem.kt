/*
 * Gson target for the asset JSON; every field is nullable with a null default, so absent keys stay
 * null.
 */
package com.cyralin.whatsnew.repository

import com.google.gson.annotations.SerializedName

data class WhatsNewItem(
    @SerializedName("heading") val heading: String? = null,
    @SerializedName("imagePath") val imagePath: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("buttonText") val buttonText: String? = null,
)
