/*
 * Describes one ticket's seat location and owner; any field may be null.
 */
package com.galrotro.emea.sdk.analytics

public data class TicketMetadata(
    val entrance: String?,
    val section: String?,
    val row: String?,
    val seat: String?,
    val ownerCRMID: String?,
)
