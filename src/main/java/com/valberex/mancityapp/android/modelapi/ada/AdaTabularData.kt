/*
 * A body control holding saved JSON text and the selected table mode, both stored under renamed
 * JSON keys.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaTabularData(
    override val type: AdaBodyControlType,
    @SerializedName("savedJson") val json: String?,
    @SerializedName("selectedOption") val tableType: AdaTableType?
) : AdaBodyControl
