/*
 * Holds a ticket price amount and its currency. A missing or null amount fails the parse, because
 * the Double field is non-nullable.
 */
package com.galrotro.emea.sdk.data.remote.tickets.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketPriceDto(
    @Json(name = "amount") val amount: Double,
    @Json(name = "currencyCode") val currencyCode: String?,
)
