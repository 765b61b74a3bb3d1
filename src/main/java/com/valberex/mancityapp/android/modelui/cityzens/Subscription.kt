/*
 * Immutable value holding a subscription offer's SKU and display text, compared by all five
 * fields.
 */
package com.valberex.mancityapp.android.modelui.cityzens

data class Subscription(
    val sku: String,
    val headline: String,
    val subHeadline: String,
    val footer: String,
    val buttonText: String
)
