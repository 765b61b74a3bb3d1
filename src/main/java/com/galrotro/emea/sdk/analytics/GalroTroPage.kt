/*
 * Lists the screens given to analytics handlers as the page viewed or the page where an action
 * happened; as sealed singletons, they compare by identity.
 */
package com.galrotro.emea.sdk.analytics

/**
 * Each page within the GalroTro SDK.
 */
public sealed class GalroTroPage {
    public object Events: GalroTroPage()
    public object Tickets: GalroTroPage()
    public object TicketsExpanded: GalroTroPage()
    public object TicketBarcodeFullscreen: GalroTroPage()
    public object PastEvents: GalroTroPage()
    public object Distribute: GalroTroPage()
    public object Forward: GalroTroPage()
    public object Donate: GalroTroPage()
    public object Resell: GalroTroPage()
}
