/*
 * Defines the JSON body sent to verify and store a device identifier.
 */
package com.galrotro.emea.sdk.data.remote.deviceid

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * None of the four string fields is nullable, so each must be supplied.
 */
@JsonClass(generateAdapter = true)
data class VerifyAndSaveDeviceIdRequestBody(
    @param:Json(name = "deviceType") val deviceType: String,
    @param:Json(name = "deviceId") val deviceId: String,
    @param:Json(name = "notificationSystem") val notificationSystem: String,
    @param:Json(name = "deviceRegistrationId") val deviceRegistrationId: String,
)
