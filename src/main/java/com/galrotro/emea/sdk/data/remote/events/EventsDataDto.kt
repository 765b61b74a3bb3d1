/*
 * Wraps an events list and a nextLink string; both are nullable, so a response missing either one
 * still parses.
 */
package com.galrotro.emea.sdk.data.remote.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventsDataDto(
        @Json(name = "events") val events: List<EventInfoDto>?,
        @Json(name = "nextLink") val nextLink: String?)
