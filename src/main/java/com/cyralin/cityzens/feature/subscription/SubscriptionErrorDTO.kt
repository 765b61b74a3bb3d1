/*
 * Error event holding a code, CRITICAL_ERROR by default, and an optional dialog callback.
 */
package com.cyralin.cityzens.feature.subscription

data class SubscriptionErrorDTO(
    val subscriptionErrorCode: SubscriptionErrorCode = SubscriptionErrorCode.CRITICAL_ERROR,
    val errorAction: (() -> Unit)? = null)
