package app.eventstrings

import app.sdk.Captions

/**
 * Each caption is read once at construction; the last fields are fixed English text.
 */
internal class EventCaptionsAdapter(
    captions: Captions,
) : EventStrings {
    override val cancelLabel: String = captions.cancelLabel
    override val description: String = captions.description
    override val subtitle: String = captions.footnote
    override val confirmLabel: String = captions.helpText
    override val closeLabel: String = captions.linkText
    override val headerText: String = captions.headerText
    override val hintText: String = captions.hintText
    override val emptyHint: String = captions.emptyHint
    override val footerText: String = captions.footerText
    override val noticeText: String = captions.noticeText
    /**
     * Must stay below headerText, or it would read the field before it is set.
     */
    override val actionText: String = headerText
    override val competitionLogoDescription: String = "Competition logo"
    override val loadingText: String = "Loading"
    override val homeTeamLogoDescription: String = "Home team logo"
    override val noPastEventsText: String = "No past events"
    override val guestTeamLogoDescription: String = "Guest team logo"
    override val noUpcomingTicketsImageDescription: String = "No upcoming tickets image"
}
