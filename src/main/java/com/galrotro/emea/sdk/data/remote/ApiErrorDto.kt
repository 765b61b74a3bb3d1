/*
 * Moshi model for an API error. Each of its four fields is nullable, so absent or null JSON keys
 * decode without failing.
 */
package com.galrotro.emea.sdk.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorDto(
    @Json(name = "correlationId")
    val correlationId: String?,
    @Json(name = "code")
    val code: String?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "target")
    val target: String?
)
