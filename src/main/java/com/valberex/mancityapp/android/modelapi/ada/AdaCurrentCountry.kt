/*
 * Wraps a country code that may be null, so callers must handle its absence.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class AdaCurrentCountry(val countryCode: String?)
