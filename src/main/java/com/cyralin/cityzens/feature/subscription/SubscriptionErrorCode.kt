/*
 * Failure categories that choose the error dialog's title and button behaviour.
 */
package com.cyralin.cityzens.feature.subscription

enum class SubscriptionErrorCode {
    CONNECTION_ERROR,
    CRITICAL_ERROR,
    UPDATE_GOOGLE_PLAY,
    PENDING_TRANSACTION
}
