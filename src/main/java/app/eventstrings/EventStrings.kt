package app.eventstrings

/**
 * The events screens' texts: EventCaptionsAdapter reads them from the captions, PlaceholderStrings
 * stands for them until the captions load.
 */
interface EventStrings {
    val cancelLabel: String
    val description: String
    val subtitle: String
    val confirmLabel: String
    val closeLabel: String
    val headerText: String
    val hintText: String
    val emptyHint: String
    val footerText: String
    val noticeText: String
    val actionText: String
    val competitionLogoDescription: String
    val loadingText: String
    val homeTeamLogoDescription: String
    val noPastEventsText: String
    val guestTeamLogoDescription: String
    val noUpcomingTicketsImageDescription: String
}
