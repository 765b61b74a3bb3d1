/*
 * Pairs the ticket info with optional print details. Moshi rejects the payload if ticketInfo is
 * missing or null, while printedTicketInfo may be absent.
 */
package com.galrotro.emea.sdk.data.remote.tickets.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketDto(
    @Json(name = "ticketInfo") val ticketInfo: TicketInfoDto,
    @Json(name = "printedTicketInfo") val printedTicketInfo: PrintedTicketInfoDto?,
)
