/*
 * Carries SDK settings read from a configuration payload whose keys are PascalCase.
 */
package com.galrotro.emea.sdk.data.remote.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is a nullable String, so absent keys decode to null, and the binding flag arrives as
 * text.
 */
@JsonClass(generateAdapter = true)
data class SdkConfigurationDto(
    @param:Json(name = "BaseHexColor") val baseHexColor: String?,
    @param:Json(name = "HideTicketBarcodeUntil") val hideTicketBarcodeUntil: String?,
    @param:Json(name = "MobileSdkEnforceSingleDeviceBinding") val isDeviceBindingEnabled: String?,
)
