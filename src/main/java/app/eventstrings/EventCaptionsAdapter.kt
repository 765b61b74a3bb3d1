/*
 * Maps Captions onto EventStrings, reading each caption once at construction. The logo, image,
 * loading and no-past-events descriptions are fixed English literals.
 */
package app.eventstrings

import app.sdk.Captions

internal class EventCaptionsAdapter(
    captions: Captions,
) : EventStrings {
    /**
     * errorRefresh, errorBody and errorHeader also back the error texts in CaptionsAdapter, so
     * both screens show the same error captions.
     */
    override val cancelLabel: String = captions.errorRefresh
    override val description: String = captions.errorBody
    override val subtitle: String = captions.myTicketsPastTickets
    override val confirmLabel: String = captions.myTicketsNoneBuy
    override val closeLabel: String = captions.myTicketsViewPastTickets
    override val headerText: String = captions.myTicketsHeader
    override val hintText: String = captions.myTicketsNoneHeader
    override val emptyHint: String = captions.myTicketsNoneBody
    override val footerText: String = captions.errorHeader
    override val noticeText: String = captions.myTicketsUpNext
    /**
     * This works only because headerText is declared above it. Placed earlier, it would read an
     * unset field.
     */
    override val actionText: String = headerText
    override val competitionLogoDescription: String = "Competition logo"
    override val loadingText: String = "Loading"
    override val homeTeamLogoDescription: String = "Home team logo"
    override val noPastEventsText: String = "No past events"
    override val guestTeamLogoDescription: String = "Guest team logo"
    override val noUpcomingTicketsImageDescription: String = "No upcoming tickets image"
}
