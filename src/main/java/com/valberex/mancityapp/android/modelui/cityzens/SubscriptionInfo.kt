/*
 * Holds the text for one subscription offer, its benefits and button label.
 */
package com.valberex.mancityapp.android.modelui.cityzens

data class SubscriptionInfo(
    val product:String,
    val headline:String,
    val benefits:List<String>,
    val subHeadline: String,
    val footer: String,
    val buttonText: String
)
