/*
 * Drives one event's ticket screen through a single reducer that turns each screen event into
 * published states, one-off effects, calls to injected callbacks and analytics page views. Raw
 * event and ticket data are mapped into display models, and the feature toggles captured at load
 * time are combined with each ticket's own permissions. A private history stack lets back presses
 * return from the expanded list and the fullscreen barcode to the view they were opened from.
 * Ticket actions and recall requests go to injected functions, and their outcomes come back as
 * further events. Most branches assume the load chain has already filled the shared screen data.
 */
package app.tickets

import app.colors.ColorParser
import app.colors.ResaleMessageMapper
import app.event.EventDetailsModel
import app.event.EventTicketModel
import app.compose2.GalroTroSdk
import R.TicketInfoCustomField
import R.TicketInfoModel
import app.ui.components.UrlImage
import com.galrotro.emea.sdk.analytics.GalroTroAnalyticsMetadata
import com.galrotro.emea.sdk.analytics.GalroTroPage
import com.galrotro.emea.sdk.analytics.TicketMetadata
import analytics.AnalyticsTracker2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mvi.MviStore
import tickets.expanded.model.ExpandedTicketModel
import tickets.expanded.model.ExpandedTicketsEventDetails

/**
 * Store for the event details screen. reduce() handles each ScreenEvent by updating screenData,
 * publishing a ScreenState on stateFlow, or emitting a one-off ScreenEffect on eventFlow.
 * screenData keeps strings, details and tickets between events, so later events read what earlier
 * ones stored. Loading runs as a chain: LoadEvent asks for strings, StringsLoaded asks for the
 * event, and EventLoaded asks for the tickets.
 */
class EventDetailsViewModel(
    private val coroutineScope: CoroutineScope,
    initialState: ScreenState.Loading,
    val loadStrings: LoadStringsReference,
    val loadEventInformationAction: (String) -> Unit,
    val loadTicketsAction: (String) -> Unit,
    val updateBrightness: (Boolean) -> Unit,
    val isForwardingEnabled: () -> Boolean,
    val isResaleEnabled: () -> Boolean,
    val isDonationEnabled: () -> Boolean,
    val isDistributionEnabled: () -> Boolean,
    val isTicketManagementOnly: () -> Boolean,
    val forwardTicketAction: ForwardTicketReference,
    val resellTicketAction: ResellTicketReference,
    val donateTicketAction: DonateTicketReference,
    val distributeTicketAction: DistributeTicketReference,
    val recallRequestAction: RecallActionReference,
    val navigateBack: NavigateBackReference,
    val convertTicketInfoToRecallMessage: ConvertTicketReference,
    val getRecallFailedMessage: ConvertRecallActionReference,
    val screenData: EventDetailsState,
    val analyticsNotifier: AnalyticsTracker2,
) : MviStore<ScreenState, ScreenEvent, ScreenEffect>(
    coroutineScope = coroutineScope,
    initialState = initialState
) {

    /**
     * Stack of screens to return to. Each push saves the current view with the tapped ticket as
     * its selected index. Refresh pops it when leaving the expanded list or the fullscreen
     * barcode. A confirmed recall and Dismiss both empty it, so back presses cannot restore views
     * built from tickets that are being reloaded.
     */
    private val stateHistory = StateHistory()

    /**
     * Handles one event at a time against oldState. Several branches throw IllegalStateException,
     * or fail through error() or list get, when an event arrives in the wrong state or before its
     * data exists. Callers must therefore send only events that fit the current screen.
     */
    override fun reduce(oldState: ScreenState, uiEvent: ScreenEvent) {
        when (uiEvent) {
            is ScreenEvent.Load -> {
                log(
                    "Loading event details screen for event with id '${uiEvent.eventId}'. Loading Strings."
                )

                val eventId = uiEvent.eventId
                val targetMode = uiEvent.mode

                // The five toggles are read once, at Load, so a provider whose answer changes
                // later has no effect until the next Load.
                val isForwardingEnabled = isForwardingEnabled()
                val isResaleEnabled = isResaleEnabled()
                val isDonationEnabled = isDonationEnabled()
                val isDistributionEnabled = isDistributionEnabled()
                val isTicketManagementOnly = isTicketManagementOnly()

                screenData.mode = targetMode
                screenData.eventId = eventId
                // Action toggles apply only in FUTURE mode. In any other mode, forwarding, resale,
                // donation and distribution stay false whatever the providers return, while
                // ticketManagementOnly below ignores the mode.
                screenData.forwardingEnabled = targetMode == EventScreenMode.FUTURE && isForwardingEnabled
                screenData.resaleEnabled = targetMode == EventScreenMode.FUTURE && isResaleEnabled
                screenData.donationEnabled = targetMode == EventScreenMode.FUTURE && isDonationEnabled
                screenData.distributionEnabled = targetMode == EventScreenMode.FUTURE && isDistributionEnabled
                screenData.ticketManagementOnly = isTicketManagementOnly

                // The strings request is the first link of the load chain. The loading state
                // published next carries EmptyEventStrings until StringsLoaded supplies the real
                // ones.
                loadStrings()
                val newState = ScreenState.Loading(
                    strings = EmptyEventStrings(),
                )
                stateFlow.value = newState
            }

            is ScreenEvent.StringsLoaded -> {
                log(
                    "Strings loaded. Loading event details."
                )
                // Strings are stored before the event request goes out because EventLoaded reads
                // them from screenData for the logo descriptions and the ticket count text.
                val loadedStrings = uiEvent.strings
                screenData.strings = loadedStrings
                // requireEventId depends on the Load branch having stored the id first.
                loadEventInformationAction(screenData.requireEventId())
                val newState = ScreenState.Loading(
                    strings = loadedStrings,
                )
                // Still Loading, but now with real strings, so the loading screen can show
                // translated text while the event details are fetched.
                stateFlow.value = newState
            }

            is ScreenEvent.EventLoaded -> {
                log(
                    "Event Header information is loaded."
                )
                val eventDetails = uiEvent.eventDetails
                val strings = screenData.strings
                // Builds the header model. A null name, date or hall becomes an empty string, and
                // each of the three logos gets its accessibility description from the stored
                // strings.
                screenData.details = EventDetailsModel(
                    name = eventDetails.event.name.orEmpty(),
                    date = eventDetails.event.formattedDate.orEmpty(),
                    place = eventDetails.event.hallName.orEmpty(),
                    homeLogo = UrlImage(
                        url = eventDetails.event.image1Url,
                        accessibilityDescription = strings.homeTeamLogoDescription(),
                    ),
                    guestLogo = UrlImage(
                        url = eventDetails.event.image2Url,
                        accessibilityDescription = strings.guestTeamLogoDescription(),
                    ),
                    competitionLogo = UrlImage(
                        url = eventDetails.event.image3Url,
                        accessibilityDescription = strings.competitionLogoDescription(),
                    ),
                    ticketsQuantity = with(eventDetails.event.numberOfTickets) {
                        // The count text comes from the event's own numberOfTickets, and
                        // TicketsLoaded later replaces it with the size of the list actually
                        // returned. The placeholder replace ignores case. Exactly 1 uses
                        // ticketCountOne with "{one}" set to "1". With 3, "{other}" in
                        // ticketCountOther becomes "3", and 0 also takes ticketCountOther as "0".
                        if (this == 1) {
                            strings.ticketCountOne.replace("{one}", "1", true)
                        } else {
                            strings.ticketCountOther.replace("{other}", this.toString(), true)
                        }
                    },
                    isDownloaded = false,
                    color = ColorParser.parseColor(eventDetails.backgroundColor),
                    sponsorsLogos = null,
                )
                // A smaller header kept only for the expanded view; OpenExpandedTickets throws
                // while it is still null.
                screenData.expandedEventDetails = ExpandedTicketsEventDetails(
                    eventName = eventDetails.event.name.orEmpty(),
                    eventDate = eventDetails.event.formattedDate.orEmpty(),
                )
                // Stored for TicketsLoaded, which uses it for barcode visibility and for the
                // brightness decision.
                screenData.shouldDisplayBarcodes = eventDetails.shouldDisplayBarcodes

                // Tickets are requested before the header goes out. The Initial state with tickets
                // null shows the header while the list is still loading, with the first ticket
                // preselected.
                loadTicketsAction(screenData.requireEventId())
                val newState = ScreenState.Initial(
                    mode = screenData.mode,
                    eventDetails = screenData.requireDetails(),
                    tickets = null,
                    ticketsErrorMessage = null,
                    selectedTicketIndex = 0,
                    strings = screenData.strings,
                )
                stateFlow.value = newState
            }

            is ScreenEvent.TicketsLoaded -> {
                log(
                    "Event tickets are loaded. Loaded ${uiEvent.tickets.size} tickets."
                )

                // The delivered list replaces any earlier one in full; the models below are all
                // rebuilt from it.
                val tickets = uiEvent.tickets
                // These two flags feed isDownloaded below.
                val ticketsHaveBarcodes = tickets.any { it.barcode != null }
                val ticketsHaveNfcOnly = tickets.any { it.isNfcOnly }
                // If details were never set this stays null. Otherwise the count text is
                // recalculated from the delivered list, and sponsor logos come from the first
                // ticket only, giving null for an empty list.
                screenData.details = screenData.details?.run {
                    // isDownloaded is true only when all of these hold: there is at least one
                    // ticket, some ticket has a barcode, management-only mode is off, and either
                    // NFC is disabled in GalroTroSdk or some ticket is NFC-only. Example: with NFC
                    // enabled and two barcoded tickets, none NFC-only, it is false; with NFC
                    // disabled the same tickets give true.
                    copy(
                        ticketsQuantity = with(tickets.size) {
                            if (this == 1) {
                                screenData.strings.ticketCountOne.replace(
                                    "{one}",
                                    "1",
                                    true
                                )
                            } else {
                                screenData.strings.ticketCountOther.replace(
                                    "{other}",
                                    this.toString(),
                                    true
                                )
                            }
                        },
                        isDownloaded = tickets.isNotEmpty() && ticketsHaveBarcodes && ((GalroTroSdk.nfcEnabled && ticketsHaveNfcOnly) || GalroTroSdk.nfcEnabled.not()) && screenData.ticketManagementOnly.not(),
                        sponsorsLogos = tickets.firstOrNull()?.sponsorsLogos
                    )
                }

                // Ticket cards for the main list. Each screen-level toggle is ANDed with the
                // ticket's own flag, so a ticket marked forwardable shows no forward action
                // outside FUTURE mode. The cancel options follow from the ticket already being on
                // resale or distributed. The expanded list below repeats this mapping, so any rule
                // change must be made in both places.
                screenData.tickets = tickets.map {
                    // The header colour is the fallback for tickets without priceTypeColour. It is
                    // read after the details were updated above.
                    val defaultColor = screenData.requireDetails().color
                    // The barcode field holds whatever ResaleMessageMapper.toMessage returns from
                    // the resale, distribution, visibility and management-only flags, not
                    // necessarily the raw barcode.
                    EventTicketModel(
                        id = it.ticketId,
                        priceType = it.priceType,
                        ownerName = it.ownerName,
                        supporterId = it.ownerCrmId,
                        entrance = it.entrance,
                        section = it.section,
                        row = it.row,
                        seat = it.seat,
                        barcode = ResaleMessageMapper.toMessage(
                            isResaleRequested = it.isForResale,
                            isDistributionRequested = it.isDistributed,
                            canShowBarcode = screenData.shouldDisplayBarcodes,
                            isNotApplicable = screenData.ticketManagementOnly,
                            barcode = it.barcode,
                            strings = screenData.strings,
                        ),
                        nfc = it.nfc,
                        isResaleRequested = it.isForResale,
                        isDistributionRequested = it.isDistributed,
                        canBeForwarded = screenData.forwardingEnabled && it.canBeForwarded,
                        canBePutOnResale = screenData.resaleEnabled && it.canBePutOnResale,
                        canResaleBeCancelled = screenData.resaleEnabled && it.isForResale,
                        canBeDonated = screenData.donationEnabled && it.canBeDonated,
                        canBeDistributed = screenData.distributionEnabled && it.canBeDistributed,
                        canDistributionBeCancelled = screenData.distributionEnabled && it.isDistributed,
                        seatTypeTitle = it.seatTypeTitle,
                        seatTypeImageUrl = it.seatTypeImageUrl,
                        priceTypeColor = it.priceTypeColour?.let { hex ->
                            ColorParser.parseColor(
                                hex
                            )
                        } ?: defaultColor,
                        isNfcOnly = it.isNfcOnly
                    )
                }

                // Models for the ticket-info effect, kept in the same order as tickets so
                // OpenTicketInfo can find one by position. Owner name and CRM id are joined on two
                // lines, and custom fields are copied into an ArrayList.
                screenData.ticketInfoModels = tickets.map {
                    TicketInfoModel(
                        entrance = it.entrance,
                        ticketOwner = "${it.ownerName}\n${it.ownerCrmId}",
                        tariff = it.tariff,
                        price = it.price,
                        fields = ArrayList(it.customFields.map { customField ->
                            TicketInfoCustomField(
                                title = customField.title,
                                value = customField.value,
                            )
                        })
                    )
                }

                // Applies the same per-ticket rules as the main list, and adds tariff, price and
                // the two-line owner text for the expanded view.
                screenData.expandedTickets = tickets.map {
                    val defaultColor = screenData.requireDetails().color
                    ExpandedTicketModel(
                        id = it.ticketId,
                        priceType = it.priceType,
                        entrance = it.entrance,
                        section = it.section,
                        row = it.row,
                        seat = it.seat,
                        tariff = it.tariff,
                        ticketOwner = "${it.ownerName}\n${it.ownerCrmId}",
                        price = it.price,
                        barcode = ResaleMessageMapper.toMessage(
                            isResaleRequested = it.isForResale,
                            isDistributionRequested = it.isDistributed,
                            canShowBarcode = screenData.shouldDisplayBarcodes,
                            isNotApplicable = screenData.ticketManagementOnly,
                            barcode = it.barcode,
                            strings = screenData.strings,
                        ),
                        nfc = it.nfc,
                        isResaleRequested = it.isForResale,
                        isDistributionRequested = it.isDistributed,
                        canBeForwarded = screenData.forwardingEnabled && it.canBeForwarded,
                        canBePutOnResale = screenData.resaleEnabled && it.canBePutOnResale,
                        canResaleBeCancelled = screenData.resaleEnabled && it.isForResale,
                        canBeDonated = screenData.donationEnabled && it.canBeDonated,
                        canBeDistributed = screenData.distributionEnabled && it.canBeDistributed,
                        canDistributionBeCancelled = screenData.distributionEnabled && it.isDistributed,
                        seatTypeTitle = it.seatTypeTitle,
                        seatTypeImageUrl = it.seatTypeImageUrl,
                        priceTypeColor = it.priceTypeColour?.let { hex ->
                            ColorParser.parseColor(
                                hex
                            )
                        } ?: defaultColor,
                        isNfcOnly = it.isNfcOnly
                    )
                }
                // A brightness boost is needed only when barcodes may be shown and at least one
                // ticket has a barcode while being neither on resale nor distributed. Example: one
                // barcoded ticket on resale plus one ticket without a barcode gives false.
                screenData.brightnessBoostRequired =
                    screenData.shouldDisplayBarcodes && tickets.any { it.barcode != null && it.isForResale.not() && it.isDistributed.not() }

                // The selection resets to the first ticket whenever a fresh list arrives.
                val newState = ScreenState.Initial(
                    mode = screenData.mode,
                    eventDetails = screenData.requireDetails(),
                    tickets = screenData.tickets,
                    ticketsErrorMessage = null,
                    selectedTicketIndex = 0,
                    strings = screenData.strings,
                )
                stateFlow.value = newState
                // Brightness is only raised here. It is lowered on Dismiss and when Refresh leaves
                // from Initial.
                if (screenData.brightnessBoostRequired) {
                    updateBrightness(true)
                }
                // Records one Tickets page view per load, described by the first ticket; nothing
                // is tracked for an empty list.
                screenData.tickets?.firstOrNull()?.let {
                    val metadata = GalroTroAnalyticsMetadata.EventMetadata(
                        screenData.requireDetails().name,
                        screenData.requireDetails().date
                    )

                    val ticketMetadata = TicketMetadata(
                        section = it.section,
                        row = it.row,
                        entrance = it.entrance,
                        seat = it.seat,
                        ownerCRMID = it.supporterId
                    )

                    analyticsNotifier.trackPageView(
                        GalroTroPage.Tickets,
                        GalroTroAnalyticsMetadata.SingleTicketMetadata(
                            eventMetadata = metadata,
                            ticketMetadata = ticketMetadata
                        )
                    )
                }
            }

            // Only calls navigateBack; no state is published.
            ScreenEvent.Retry -> {
                log(
                    "Could not load Event Header information. Navigating back."
                )
                navigateBack()
            }

            // Keeps the header but sets tickets to null and shows a fixed English error message in
            // the ticket area.
            ScreenEvent.Back -> {
                log(
                    "Could not load tickets for the event. Something went wrong."
                )
                val newState = ScreenState.Initial(
                    mode = screenData.mode,
                    eventDetails = screenData.requireDetails(),
                    tickets = null,
                    ticketsErrorMessage = "Sorry, could not load your tickets.",
                    selectedTicketIndex = 0,
                    strings = screenData.strings,
                )
                stateFlow.value = newState
            }

            is ScreenEvent.OpenExpandedTickets -> {
                // The expanded view opens only from Initial; any other state throws.
                if (oldState !is ScreenState.Initial) {
                    throw IllegalStateException("Open expanded tickets can be called only from initial screen.")
                }
                log(
                    "User clicked on ticket. Opening expanded ticket view."
                )

                // Saves Initial with the tapped index, so returning through Refresh reselects that
                // ticket.
                stateHistory.push(
                    oldState.copy(
                        selectedTicketIndex = uiEvent.initialTicketIndex
                    )
                )
                // Both expanded models must come from a finished load. Dismiss clears
                // expandedTickets, so opening the view during a reload throws.
                val expandedDetails = screenData.expandedEventDetails
                    ?: throw IllegalStateException("Event details are not loaded.")

                val expandedTickets = screenData.expandedTickets
                    ?: throw IllegalStateException("Tickets are not loaded.")
                val newState = ScreenState.Expanded(
                    eventDetails = expandedDetails,
                    tickets = expandedTickets,
                    selectedTicketIndex = uiEvent.initialTicketIndex,
                    strings = screenData.strings,
                )
                stateFlow.value = newState
                // Unlike the single-ticket page views, this one sends metadata for every loaded
                // ticket.
                screenData.tickets?.let {
                    val metadata = GalroTroAnalyticsMetadata.EventMetadata(
                        screenData.requireDetails().name,
                        screenData.requireDetails().date
                    )

                    val ticketMetadata = it.map {
                        TicketMetadata(
                            section = it.section,
                            row = it.row,
                            entrance = it.entrance,
                            seat = it.seat,
                            ownerCRMID = it.supporterId
                        )
                    }

                    analyticsNotifier.trackPageView(
                        GalroTroPage.TicketsExpanded,
                        GalroTroAnalyticsMetadata.MultipleTicketsMetadata(
                            eventMetadata = metadata,
                            ticketsMetadata = ticketMetadata
                        )
                    )
                }
            }

            is ScreenEvent.OpenFullscreenBarcode -> {
                // The fullscreen barcode opens only from the expanded view.
                if (oldState !is ScreenState.Expanded) {
                    throw IllegalStateException("Open fullscreen barcode can be called only from expanded tickets screen.")
                }
                log(
                    "User clicked on barcode. Opening expanded barcode view."
                )
                // Saves the expanded view with openTicketIndex selected, so back returns to the
                // same ticket.
                stateHistory.push(
                    oldState.copy(
                        selectedTicketIndex = uiEvent.openTicketIndex
                    )
                )
                // The barcode shown is the one carried by the event, not looked up in screenData.
                val newState = ScreenState.FullScreenBarcode(
                    barcode = uiEvent.barcode,
                    openTicketIndex = uiEvent.openTicketIndex,
                    strings = screenData.strings,
                )
                stateFlow.value = newState
                // An index past the end of the list throws from get; a null ticket list only skips
                // the page view.
                screenData.tickets?.get(uiEvent.openTicketIndex)?.let {
                    val metadata = GalroTroAnalyticsMetadata.EventMetadata(
                        screenData.requireDetails().name,
                        screenData.requireDetails().date
                    )

                    val ticketMetadata = TicketMetadata(
                        section = it.section,
                        row = it.row,
                        entrance = it.entrance,
                        seat = it.seat,
                        ownerCRMID = it.supporterId
                    )

                    analyticsNotifier.trackPageView(
                        GalroTroPage.TicketBarcodeFullscreen,
                        GalroTroAnalyticsMetadata.SingleTicketMetadata(
                            eventMetadata = metadata,
                            ticketMetadata = ticketMetadata
                        )
                    )
                }
            }

            is ScreenEvent.OpenTicketInfo -> {
                // A null list throws IllegalStateException, and an out-of-range index throws from
                // get.
                val ticketInfoModel = screenData.ticketInfoModels?.get(uiEvent.ticketIndex)
                    ?: throw IllegalStateException("Tickets are not loaded.")
                log(
                    "User opened ticket info for ticket ${uiEvent.ticketIndex}"
                )
                val newEffect = ScreenEffect.ShowTicketInfo(
                    ticketInfo = ticketInfoModel,
                )
                // reduce is not a suspend function, so the effect is emitted from a coroutine
                // launched on coroutineScope; every effect in this class follows the same pattern.
                coroutineScope.launch {
                    eventFlow.emit(newEffect)
                }
            }

            is ScreenEvent.Forward -> {
                // error() covers only a null ticket list; an index past the end throws from get
                // first. The same lookup, callback and single-ticket page view recur in Resell,
                // Donate and Distribute.
                val eventTicket = screenData.tickets?.get(uiEvent.ticketIndex)
                    ?: error("Ticket with index ${uiEvent.ticketIndex} does not exist.")
                log(
                    "User clicked to forward ticket '${eventTicket.id}'."
                )
                // The callback receives the stored event id and the ticket's id, not its index.
                forwardTicketAction(
                    eventId = screenData.requireEventId(),
                    ticketId = eventTicket.id,
                )

                // Event metadata always comes from the header details, so requireDetails must
                // succeed here as well.
                val metadata = GalroTroAnalyticsMetadata.EventMetadata(
                    eventName = screenData.requireDetails().name,
                    eventDate = screenData.requireDetails().date
                )

                val ticketMetadata = TicketMetadata(
                    section = eventTicket.section,
                    row = eventTicket.row,
                    entrance = eventTicket.entrance,
                    seat = eventTicket.seat,
                    ownerCRMID = eventTicket.supporterId
                )

                analyticsNotifier.trackPageView(
                    GalroTroPage.Forward,
                    GalroTroAnalyticsMetadata.SingleTicketMetadata(
                        eventMetadata = metadata,
                        ticketMetadata = ticketMetadata
                    )
                )
            }

            is ScreenEvent.Resell -> {
                // Same shape as Forward, but with the resell callback and the Resell page.
                val eventTicket = screenData.tickets?.get(uiEvent.ticketIndex)
                    ?: error("Ticket with index ${uiEvent.ticketIndex} does not exist.")
                log(
                    "User clicked to resell ticket '${eventTicket.id}'."
                )
                resellTicketAction(
                    eventId = screenData.requireEventId(),
                    ticketId = eventTicket.id,
                )

                val metadata = GalroTroAnalyticsMetadata.EventMetadata(
                    eventName = screenData.requireDetails().name,
                    eventDate = screenData.requireDetails().date
                )

                val ticketMetadata = TicketMetadata(
                    section = eventTicket.section,
                    row = eventTicket.row,
                    entrance = eventTicket.entrance,
                    seat = eventTicket.seat,
                    ownerCRMID = eventTicket.supporterId
                )

                analyticsNotifier.trackPageView(
                    GalroTroPage.Resell,
                    GalroTroAnalyticsMetadata.SingleTicketMetadata(
                        eventMetadata = metadata,
                        ticketMetadata = ticketMetadata
                    )
                )
            }

            is ScreenEvent.RecallRequestClicked -> {
                log(
                    "Recall ${uiEvent.action} request for ticket ${uiEvent.ticketId} is clicked."
                )

                // Unlike the action branches, recall finds the ticket by id. It keeps the ticket
                // in screenData so that RecallRequestConfirmed acts on the same one.
                screenData.selectedTicket = screenData.tickets
                    ?.firstOrNull {
                        it.id == uiEvent.ticketId
                    }
                // The chain ends in the throw when it yields null, as it does when no loaded
                // ticket has that id. launch returns a Job, so once an effect has been scheduled
                // the throw is never reached.
                screenData.selectedTicket
                    ?.let {
                        convertTicketInfoToRecallMessage(
                            ticket = it,
                            recallAction = uiEvent.action,
                            strings = screenData.strings,
                        )
                    }?.let {
                        // The effect carries the action so the confirmation can say which recall
                        // to run.
                        val newEffect = ScreenEffect.ShowActionText(
                            text = it,
                            action = uiEvent.action,
                        )
                        coroutineScope.launch {
                            eventFlow.emit(newEffect)
                        }
                    }
                    ?: throw IllegalStateException("Ticket is not found.")
            }

            is ScreenEvent.RecallRequestConfirmed -> {
                log(
                    "Recall ${uiEvent.action} request is confirmed. Executing.."
                )
                // Needs an earlier RecallRequestClicked; without a selected ticket it throws.
                screenData.selectedTicket
                    ?.let { ticket ->
                        recallRequestAction(
                            ticketId = ticket.id,
                            recallAction = uiEvent.action,
                        )
                        // Clears history and publishes Initial with tickets null, hiding the list
                        // while the recall runs. screenData.tickets itself is kept.
                        stateHistory.clear()
                        val newState = ScreenState.Initial(
                            mode = screenData.mode,
                            eventDetails = screenData.requireDetails(),
                            tickets = null,
                            ticketsErrorMessage = null,
                            selectedTicketIndex = 0,
                            strings = screenData.strings,
                        )
                        stateFlow.value = newState
                    }
                    ?: throw IllegalStateException("Ticket is not found.")
            }

            is ScreenEvent.RecallRequestSucceeded -> {
                log(
                    "Recall ${uiEvent.action} request has succeeded. Need to refresh tickets!"
                )
                // Hands Dismiss to send() so the success path reuses the Dismiss reset and reload.
                send(ScreenEvent.Dismiss)
            }

            is ScreenEvent.RecallRequestFailed -> {
                log(
                    "Recall ${uiEvent.action} request has failed. Showing toast."
                )
                // Restores the list from screenData.tickets, which the confirm step left in place,
                // then shows the text from getRecallFailedMessage as a ShowText effect.
                val newState = ScreenState.Initial(
                    mode = screenData.mode,
                    eventDetails = screenData.requireDetails(),
                    tickets = screenData.tickets,
                    ticketsErrorMessage = null,
                    selectedTicketIndex = 0,
                    strings = screenData.strings,
                )
                stateFlow.value = newState
                uiEvent.action
                    .let {
                        getRecallFailedMessage(
                            recallAction = it,
                            strings = screenData.strings,
                        )
                    }.let {
                        ScreenEffect.ShowText(
                            text = it
                        )
                    }.let {
                        coroutineScope.launch {
                            eventFlow.emit(it)
                        }
                    }
            }

            is ScreenEvent.Donate -> {
                // Same shape as Forward, but with the donate callback and the Donate page.
                val eventTicket = screenData.tickets?.get(uiEvent.ticketIndex)
                    ?: error("Ticket with index ${uiEvent.ticketIndex} does not exist.")
                log(
                    "User clicked to donate ticket '${eventTicket.id}'."
                )
                donateTicketAction(
                    eventId = screenData.requireEventId(),
                    ticketId = eventTicket.id,
                )
                val metadata = GalroTroAnalyticsMetadata.EventMetadata(
                    eventName = screenData.requireDetails().name,
                    eventDate = screenData.requireDetails().date
                )

                val ticketMetadata = TicketMetadata(
                    section = eventTicket.section,
                    row = eventTicket.row,
                    entrance = eventTicket.entrance,
                    seat = eventTicket.seat,
                    ownerCRMID = eventTicket.supporterId
                )

                analyticsNotifier.trackPageView(
                    GalroTroPage.Donate,
                    GalroTroAnalyticsMetadata.SingleTicketMetadata(
                        eventMetadata = metadata,
                        ticketMetadata = ticketMetadata
                    )
                )
            }

            is ScreenEvent.Distribute -> {
                // Same shape as Forward, but with the distribute callback and the Distribute page.
                val eventTicket = screenData.tickets?.get(uiEvent.ticketIndex)
                    ?: error("Ticket with index ${uiEvent.ticketIndex} does not exist.")
                log(
                    "User clicked to distribute ticket '${eventTicket.id}'."
                )
                distributeTicketAction(
                    eventId = screenData.requireEventId(),
                    ticketId = eventTicket.id,
                )

                val metadata = GalroTroAnalyticsMetadata.EventMetadata(
                    eventName = screenData.requireDetails().name,
                    eventDate = screenData.requireDetails().date
                )

                val ticketMetadata = TicketMetadata(
                    section = eventTicket.section,
                    row = eventTicket.row,
                    entrance = eventTicket.entrance,
                    seat = eventTicket.seat,
                    ownerCRMID = eventTicket.supporterId
                )

                analyticsNotifier.trackPageView(
                    GalroTroPage.Distribute,
                    GalroTroAnalyticsMetadata.SingleTicketMetadata(
                        eventMetadata = metadata,
                        ticketMetadata = ticketMetadata
                    )
                )
            }

            // Resets the ticket part of the screen and reloads it. It lowers brightness, clears
            // history, clears isDownloaded and empties both ticket lists, while the header details
            // and strings stay.
            ScreenEvent.Dismiss -> {
                log(
                    "Reloading..."
                )
                updateBrightness(false)
                stateHistory.clear()
                screenData.details = screenData.details?.copy(
                    isDownloaded = false,
                )
                screenData.tickets = null
                screenData.expandedTickets = null
                // Set to true here; TicketsLoaded recomputes it before this class reads it again.
                screenData.brightnessBoostRequired = true
                // The reload uses the stored event id, and the new list arrives through
                // TicketsLoaded.
                loadTicketsAction(screenData.requireEventId())
                val newState = ScreenState.Initial(
                    mode = screenData.mode,
                    eventDetails = screenData.requireDetails(),
                    tickets = null,
                    ticketsErrorMessage = null,
                    selectedTicketIndex = 0,
                    strings = screenData.strings,
                )
                stateFlow.value = newState
            }

            // Back handling, chosen by the state being left.
            ScreenEvent.Refresh -> {
                log(
                    "User clicked on back."
                )
                when (oldState) {
                    is ScreenState.Loading -> {
                        // Leaves while still loading, without touching brightness.
                        navigateBack()
                    }

                    is ScreenState.Initial -> {
                        // Brightness is reset before leaving because TicketsLoaded may have raised
                        // it.
                        updateBrightness(false)
                        navigateBack()
                    }

                    is ScreenState.Expanded -> {
                        log(
                            "Returning to Event Details screen."
                        )
                        // Restores the Initial state saved by OpenExpandedTickets, with the tapped
                        // ticket selected.
                        val previousState = stateHistory.pop()
                        stateFlow.value = previousState
                    }

                    is ScreenState.FullScreenBarcode -> {
                        log(
                            "Returning to Expanded Event Details screen."
                        )
                        // Restores the Expanded state saved by OpenFullscreenBarcode, with the
                        // barcode's ticket selected.
                        val previousState = stateHistory.pop()
                        stateFlow.value = previousState
                    }
                }
            }
        }
    }

    /**
     * Each message gets the "[EventDetailsScreen]: " prefix and goes to
     * GalroTroSdk.navigationListener.
     */
    private fun log(text: String) {
        GalroTroSdk.navigationListener.log("[EventDetailsScreen]: $text")
    }
}
