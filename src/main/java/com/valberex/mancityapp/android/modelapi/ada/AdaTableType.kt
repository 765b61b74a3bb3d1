/*
 * Lists the table display modes; Gson maps each constant to and from its serialized key in JSON.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

enum class AdaTableType {
    @SerializedName("tableCollapsed")
    COLLAPSED,

    @SerializedName("tableMoveable")
    MOVEABLE,

    @SerializedName("tableCompare")
    COMPARE,

    @SerializedName("tableTransform")
    TRANSFORM
}
