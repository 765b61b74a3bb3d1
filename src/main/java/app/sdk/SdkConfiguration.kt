/*
 * Holds configuration values; only isDeviceBindingEnabled is required, and the others may be null.
 */
package app.sdk

data class SdkConfiguration(
    val baseHexColor: String?,
    val hideTicketBarcodeUntil: String?,
    val isDeviceBindingEnabled: Boolean
)
