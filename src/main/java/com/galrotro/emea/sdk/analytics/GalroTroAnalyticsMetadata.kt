/*
 * Carries the details sent with each analytics callback as one of four sealed variants, so a
 * `when` over them can be exhaustive.
 */
package com.galrotro.emea.sdk.analytics

public sealed class GalroTroAnalyticsMetadata {
    public object EmptyMetadata: GalroTroAnalyticsMetadata()

    public data class EventMetadata(
        val eventName: String?,
        val eventDate: String?
    ): GalroTroAnalyticsMetadata()

    public data class SingleTicketMetadata(
        val eventMetadata: EventMetadata,
        val ticketMetadata: TicketMetadata,
    ): GalroTroAnalyticsMetadata()

    /**
     * Pairs one event with a list of tickets; the type allows that list to be empty.
     */
    public data class MultipleTicketsMetadata(
        val eventMetadata: EventMetadata,
        val ticketsMetadata: List<TicketMetadata>
    ): GalroTroAnalyticsMetadata()
}
