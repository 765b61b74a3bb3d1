/*
 * Holds the printed-ticket details from a ticket JSON payload: venue location, seat, holder,
 * pricing, payment, barcode and sponsorship link. Every field is nullable, so a key that is
 * missing or null in the JSON becomes null instead of failing the parse.
 */
package com.galrotro.emea.sdk.data.remote.tickets.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time. The price arrives as a String and is not parsed as
 * a number. The custom fields and extra data are read through their own DTO adapters.
 */
@JsonClass(generateAdapter = true)
data class PrintedTicketInfoDto(
    @Json(name = "venueName") val venueName: String?,
    @Json(name = "hallName") val hallName: String?,
    @Json(name = "areaName") val areaName: String?,
    @Json(name = "standName") val standName: String?,
    @Json(name = "gatesSummary") val gatesSummary: String?,
    @Json(name = "turnstilesSummary") val turnstilesSummary: String?,
    @Json(name = "rowName") val rowName: String?,
    @Json(name = "seatName") val seatName: String?,
    @Json(name = "ownerName") val ownerName: String?,
    @Json(name = "ownerCrmId") val ownerCrmId: String?,
    @Json(name = "priceLevelName") val priceLevelName: String?,
    @Json(name = "priceTypeName") val priceTypeName: String?,
    @Json(name = "seatTypeName") val seatTypeName: String?,
    @Json(name = "barcode") val barcode: String?,
    @Json(name = "ticketNumber") val ticketNumber: Int?,
    @Json(name = "totalPrice") val totalPrice: String?,
    @Json(name = "paymentMethodName") val paymentMethodName: String?,
    @Json(name = "competitionName") val competitionName: String?,
    @Json(name = "sponsorshipUrl") val sponsorshipUrl: String?,
    @Json(name = "customFields") val customFields: List<CustomFieldDto>?,
    @Json(name = "extraData") val extraData: PrintedTicketExtraDataDto?,
)
