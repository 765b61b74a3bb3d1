/*
 * Builds the path once at construction as eventDetails/eventId/mode; for example, id 42 gives
 * eventDetails/42/ followed by the mode's text.
 */
package app.events;

import app.tickets.EventScreenMode;

public final class EventDetailsRoute implements Route {
    public final String route;

    public EventDetailsRoute(String eventId, EventScreenMode mode) {
        this.route = "eventDetails/" + eventId + "/" + mode;
    }

    @Override
    public String getRoute() {
        return this.route;
    }
}
