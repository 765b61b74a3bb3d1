/*
 * It has the same shape as the last-result control: Gson maps heading to header and fixture to
 * fixtureItem, both nullable.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaBodyNextFixture(
    override val type: AdaBodyControlType,
    @SerializedName("heading")
    val header: String?,
    @SerializedName("fixture")
    val fixtureItem: AdaFixtureItem?
) : AdaBodyControl
