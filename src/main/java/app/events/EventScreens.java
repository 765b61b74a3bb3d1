/*
 * Fixed list of four ticket routes in the order forward, resale, donation, distribution, so resale
 * sits at index 1 and distribution at index 3.
 */
package app.events;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EventScreens {
    public static final List<TicketRoute> tabs = CollectionsKt.listOf(new TicketRoute[]{
            TicketForwardRoute.INSTANCE,
            TicketResaleRoute.INSTANCE,
            TicketDonationRoute.INSTANCE,
            TicketDistributionRoute.INSTANCE
    });
}
