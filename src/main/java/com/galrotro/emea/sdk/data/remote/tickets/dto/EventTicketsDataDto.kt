/*
 * Decodes a JSON tickets list and a nextLink string through Moshi's generated adapter; a missing
 * or null key leaves that property null.
 */
package com.galrotro.emea.sdk.data.remote.tickets.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventTicketsDataDto(
    @Json(name = "tickets") val tickets: List<TicketDto>?,
    @Json(name = "nextLink") val nextLink: String?
)
