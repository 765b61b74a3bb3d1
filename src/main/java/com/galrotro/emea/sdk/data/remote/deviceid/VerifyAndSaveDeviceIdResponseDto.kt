/*
 * Decodes the save result; a missing or null success flag makes parsing fail.
 */
package com.galrotro.emea.sdk.data.remote.deviceid

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyAndSaveDeviceIdResponseDto(
    @param:Json(name = "success") val success: Boolean,
)
