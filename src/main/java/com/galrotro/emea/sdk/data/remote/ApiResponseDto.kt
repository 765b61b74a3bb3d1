/*
 * Generic Moshi envelope with a required Int statusCode, whose absence fails decoding, plus
 * nullable data of type T and a nullable ApiErrorDto.
 */
package com.galrotro.emea.sdk.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponseDto<T>(
    @Json(name = "statusCode")
    val statusCode: Int,
    @Json(name = "data")
    val data: T?,
    @Json(name = "error")
    val apiError: ApiErrorDto?
)
