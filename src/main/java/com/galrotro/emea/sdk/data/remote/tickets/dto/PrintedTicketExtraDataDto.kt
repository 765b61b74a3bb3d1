/*
 * Maps upper-case JSON keys onto camel-case properties through a Moshi-generated adapter. Every
 * value arrives as a nullable String, including the date, minutes and NFCONLY entries. Callers
 * must therefore parse or convert these values themselves and handle null for any key the payload
 * leaves out.
 */
package com.galrotro.emea.sdk.data.remote.tickets.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrintedTicketExtraDataDto(
    @Json(name = "EVENTNAME") val eventName: String?,
    @Json(name = "EVENTFORMATTEDDATE") val eventFormattedDate: String?,
    @Json(name = "EVENTDATE") val eventDate: String?,
    @Json(name = "SHOWMINUTES") val showMinutes: String?,
    @Json(name = "SEATTYPETITLE") val seatTypeTitle: String?,
    @Json(name = "SEATTYPEIMAGEURL") val seatTypeImageUrl: String?,
    @Json(name = "EVENTBACKGROUND") val eventBackground: String?,
    @Json(name = "PRICETYPECOLOUR") val priceTypeColour: String?,
    @Json(name = "NFCONLY") val nfcOnly: String?
)
