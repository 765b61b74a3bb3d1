/*
 * Holds three non-null strings: the purchase token, the product id and the transaction id.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class SubscriptionPurchaseConfirmation(
    val purchaseToken: String,
    val productId: String,
    val transactionId: String
)
