/*
 * Immutable settings bundle: client credentials, service URLs, tenant identifier and a set of
 * feature switches, with every switch off by default. Only the six strings must be supplied. As a
 * data class it offers copy, so a caller can change a single flag from an existing config without
 * repeating the other values.
 */
package com.galrotro.emea.sdk

data class GalroTroConfig(
    val clientKey: String,
    val clientSecret: String,
    val esroUrl: String,
    val apiUrl: String,
    val galroTroWebApp: String,
    val tenantId: String,
    val loggingEnabled: Boolean = false,
    val forwardingEnabled: Boolean = false,
    val resaleEnabled: Boolean = false,
    val donationEnabled: Boolean = false,
    val distributionEnabled: Boolean = false,
    val cultureName: String? = null,
    val ticketManagementOnly: Boolean = false,
    val nfcEnabled: Boolean = false,
    val isInputSearchQueryHighlightingEnabled: Boolean = false,
    val isLicensePlateCheckReportingEnabled: Boolean = false,
    val isBarcodeScannerEnabled: Boolean = false,
    val isBarcodeScannerSoundEnabled: Boolean = false,
    val isHeldVibrationEnabled: Boolean = false,
    val isNativeDeleteAccountUrlEnabled: Boolean = false,
    val hideNativeHeader: Boolean = false,
)
