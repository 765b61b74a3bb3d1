/*
 * Carries an embedded widget block whose JSON keys Gson maps onto renamed fields through
 * SerializedName annotations.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaBodyControlCitizens(
    override val type: AdaBodyControlType,
    @SerializedName("widgetId")
    val id: String?,
    @SerializedName("previewUrl")
    val previewUrl: String?,
    @SerializedName("previewImg")
    val previewImage: String?,
    @SerializedName("widgetTitle")
    val title: String?
) : AdaBodyControl {

    /**
     * Only a non-null, non-empty id counts as valid.
     */
    val isValid: Boolean
        get() {
            return !id.isNullOrEmpty()
        }
}
