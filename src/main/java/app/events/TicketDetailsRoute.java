/*
 * Joins the tab's path, the event id and the ticket id with slashes; a path resale with ids 7 and
 * 9 would give resale/7/9.
 */
package app.events;

public final class TicketDetailsRoute implements Route {
    public final String route;

    public TicketDetailsRoute(TicketRoute route, String eventId, String ticketId) {
        this.route = route.getPath() + "/" + eventId + "/" + ticketId;
    }

    @Override
    public String getRoute() {
        return this.route;
    }
}
