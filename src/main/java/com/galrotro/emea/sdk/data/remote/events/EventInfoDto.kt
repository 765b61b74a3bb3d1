/*
 * Holds one event read from JSON by Moshi, including its optional tickets, which are parsed by the
 * TicketDto adapter. The non-null fields id, localId, showMinutes and numberOfTickets must be
 * present in the JSON or parsing fails. Every other field becomes null when its key is absent or
 * null.
 */
package com.galrotro.emea.sdk.data.remote.events

import com.galrotro.emea.sdk.data.remote.tickets.dto.TicketDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventInfoDto(
		@Json(name = "id") val id: String,
		@Json(name = "localId") val localId: Int,
		@Json(name = "name") val name: String?,
		@Json(name = "eventDate") val eventDate: String?,
		@Json(name = "eventDateUtc") val eventDateUtc: String?,
		@Json(name = "associatedDate") val associatedDate: String?,
		@Json(name = "formattedDate") val formattedDate: String?,
		@Json(name = "nameAndDate") val nameAndDate: String?,
		@Json(name = "eventDetails") val eventDetails: String?,
		@Json(name = "venueName") val venueName: String?,
		@Json(name = "hallName") val hallName: String?,
		@Json(name = "showMinutes") val showMinutes: Int,
		@Json(name = "numberOfTickets") val numberOfTickets: Int,
		@Json(name = "image1Url") val image1Url: String?,
		@Json(name = "image2Url") val image2Url: String?,
		@Json(name = "image3Url") val image3Url: String?,
		@Json(name = "allDayEvent") val allDayEvent: Boolean?,
		@Json(name = "tickets") val tickets: List<TicketDto>?)
