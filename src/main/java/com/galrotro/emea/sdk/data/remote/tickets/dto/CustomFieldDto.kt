/*
 * Holds one JSON title and value pair through a Moshi-generated adapter; a missing or null key
 * leaves that property null.
 */
package com.galrotro.emea.sdk.data.remote.tickets.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomFieldDto(
    @Json(name = "title") val title: String?,
    @Json(name = "value") val value: String?
)
