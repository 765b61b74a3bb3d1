/*
 * Holds the account cards list; it is nullable, with an empty list as the Kotlin default.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaAccountCardsConfig(
    @SerializedName("cards") val cards: List<AdaAccountCard>? = emptyList()
)
