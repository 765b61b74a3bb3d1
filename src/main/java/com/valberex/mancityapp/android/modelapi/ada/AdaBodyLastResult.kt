/*
 * Gson maps the JSON keys heading and fixture onto header and fixtureItem, and both are nullable.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaBodyLastResult(
    override val type: AdaBodyControlType,
    @SerializedName("heading")
    val header: String?,
    @SerializedName("fixture")
    val fixtureItem: AdaFixtureItem?
) : AdaBodyControl
