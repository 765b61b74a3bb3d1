/*
 * Gson-mapped app settings; both fields stay null when the JSON omits their keys.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaAppSettings(
    @SerializedName("SDKManagedSubscriptions")
    val subscriptionListString: String?,
    @SerializedName("clarityProjectId")
    val clarityProjectId: String?,
)
