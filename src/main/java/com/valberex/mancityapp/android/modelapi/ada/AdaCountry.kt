/*
 * Country reduced to an optional ISO code read from JSON.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaCountry(val isoCode: String?)
