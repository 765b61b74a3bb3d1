/*
 * Gson-mapped update settings; the minimum version is kept as a raw string, or null.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaAppUpdateConfig(
    @SerializedName("minimumVersion")
    val minimumVersion: String?,
    @SerializedName("updateMessage")
    val updateMessage: String?,
)
