/*
 * Decodes a device verification result as four separate Boolean flags.
 */
package com.galrotro.emea.sdk.data.remote.deviceid

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Nothing here stops more than one flag being true, and each key must be present.
 */
@JsonClass(generateAdapter = true)
data class VerifyDeviceIdResponseDto(
    @param:Json(name = "clientHasNoBoundDevice") val clientHasNoBoundDevice: Boolean,
    @param:Json(name = "noMatch") val noMatch: Boolean,
    @param:Json(name = "match") val match: Boolean,
    @param:Json(name = "clientNotFound") val clientNotFound: Boolean,
)
