/*
 * A user's subscription record where every field is nullable, so isCurrent can be null as distinct
 * from false.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaUserSubscription(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("isCurrent") val isCurrent: Boolean?
)
