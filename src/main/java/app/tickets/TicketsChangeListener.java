/*
 * Reacts to a change of user on the ticket details view model by logging it first and then
 * emitting EmptyRoute through its router; clearing authentication does nothing.
 */
package app.tickets;

import analytics.AuthListener;
import app.events.EmptyRoute;

public final class TicketsChangeListener implements AuthListener {
    public final TicketDetailsViewModel screen;

    public TicketsChangeListener(TicketDetailsViewModel screen) {
        this.screen = screen;
    }

    @Override
    public void onAuthUpdated() {
        this.screen.getLogger().log("[TicketsDetailsScreen]: User has changed. Navigating back");
        this.screen.getRouter().emitNavigation(EmptyRoute.instance);
    }

    @Override
    public void onAuthCleared() {}
}
