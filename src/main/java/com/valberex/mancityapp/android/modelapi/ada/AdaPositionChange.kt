/*
 * Gson maps the JSON strings "1", "2" and "0" to these three movement values.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

enum class AdaPositionChange {
    @SerializedName("1")
    UPWARD,
    @SerializedName("2")
    DOWN,
    @SerializedName("0")
    NONE
}
