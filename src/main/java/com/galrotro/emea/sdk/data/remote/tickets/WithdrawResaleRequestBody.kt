/*
 * Wraps ticket IDs in a request body that Moshi serializes under the JSON key TicketIds. Two
 * bodies are equal when their arrays hold the same IDs in the same order.
 */
package com.galrotro.emea.sdk.data.remote.tickets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawResaleRequestBody(
    @Json(name = "TicketIds")
    val ticketIds: Array<String>
) {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithdrawResaleRequestBody) return false
        if (!ticketIds.contentEquals(other.ticketIds)) return false
        return true
    }

    /**
     * Uses the same content-based rule as equals, so equal bodies always hash alike and work as
     * set or map keys.
     */
    override fun hashCode(): Int = ticketIds.contentHashCode()
}
