/*
 * Mutable state for event details, held in public fields: loading, refresh and error flags, the
 * loaded event and its tickets, toggles for forwarding, resale, donation and distribution, and
 * display options. The details and eventId fields start null and are read through the two require
 * methods, which throw instead of returning null.
 */
package app.tickets;

import androidx.compose.runtime.internal.StabilityInferred;

import app.event.EventDetailsModel;
import app.event.EventTicketModel;
import R.TicketInfoModel;
import tickets.expanded.model.ExpandedTicketModel;
import tickets.expanded.model.ExpandedTicketsEventDetails;

import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class EventDetailsState {
    /**
     * isVisible, showPrice and showSeatInfo start true and mode starts as FUTURE; every other
     * boolean starts false, and every other reference except strings starts null.
     */
    public EventDetailsModel details;
    public String eventId;
    public boolean isError;
    public boolean isLoading;
    public boolean isRefreshing;
    public boolean isVisible = true;
    public EventTicketModel selectedTicket;
    public ArrayList sections;
    public List<EventTicketModel> tickets;
    public List<ExpandedTicketModel> expandedTickets;
    public List<TicketInfoModel> ticketInfoModels;
    public ArrayList relatedEvents;
    public ExpandedTicketsEventDetails expandedEventDetails;
    public boolean isEmpty;
    public boolean showPrice = true;
    public boolean showSeatInfo = true;
    public boolean forwardingEnabled;
    public boolean resaleEnabled;
    public boolean donationEnabled;
    public boolean distributionEnabled;
    public boolean ticketManagementOnly;
    public boolean shouldDisplayBarcodes;
    public boolean brightnessBoostRequired;
    public EventScreenMode mode = EventScreenMode.FUTURE;
    public Strings strings = new EmptyEventStrings();

    /**
     * Returns details, or throws IllegalStateException while it is still null.
     */
    public final EventDetailsModel requireDetails() {
        EventDetailsModel details = this.details;
        if (details == null) {
            throw new IllegalStateException("Event details are not loaded.");
        }
        return details;
    }

    /**
     * Throws the same message as requireDetails, so the message alone does not show which of the
     * two fields was missing.
     */
    public final String requireEventId() {
        String eventId = this.eventId;
        if (eventId == null) {
            throw new IllegalStateException("Event details are not loaded.");
        }
        return eventId;
    }
}
