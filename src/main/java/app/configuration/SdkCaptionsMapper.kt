package app.configuration

import analytics.Converter2 as Converter
import app.sdk.Captions
import com.galrotro.emea.sdk.data.remote.configuration.SdkCaptionsDto

/**
 * An implementation of [Converter] that maps a data transfer object
 * for SDK captions, [SdkCaptionsDto], to its domain model, [Captions].
 */
class SdkCaptionsMapper : Converter<SdkCaptionsDto, Captions> {

    /**
     * Maps a given [SdkCaptionsDto] to [Captions].
     * @param input The [SdkCaptionsDto] instance to be mapped to [Captions].
     * @return A [Captions] instance with the values from the given [SdkCaptionsDto] instance.
     */
    override fun convert(input: SdkCaptionsDto) = Captions(
        authoriseHeader = input.authoriseHeader ?: "",
        authoriseBody = input.authoriseBody ?: "",
        authoriseAcceptance = input.authoriseAcceptance ?: "",
        authoriseConfirm = input.authoriseConfirm ?: "",
        authoriseNoThanks = input.authoriseNoThanks ?: "",
        notAuthorisedHeader = input.notAuthorisedHeader ?: "",
        notAuthorisedBody = input.notAuthorisedBody ?: "",
        myTicketsHeader = input.myTicketsHeader ?: "",
        myTicketsNoneHeader = input.myTicketsNoneHeader ?: "",
        myTicketsNoneBody = input.myTicketsNoneBody ?: "",
        myTicketsNoneBuy = input.myTicketsNoneBuy ?: "",
        myTicketsUpNext = input.myTicketsUpNext ?: "",
        myTicketsViewPastTickets = input.myTicketsViewPastTickets ?: "",
        myTicketsPastTickets = input.myTicketsPastTickets ?: "",
        eventDownloaded = input.eventDownloaded ?: "",
        eventAvailable = input.eventAvailable ?: "",
        eventTicketOwner = input.eventTicketOwner ?: "",
        eventEntrance = input.eventEntrance ?: "",
        eventExpandedTicketOwner = input.eventExpandedTicketOwner ?: "",
        eventExpandedEntrance = input.eventExpandedEntrance ?: "",
        eventSection = input.eventSection ?: "",
        eventRow = input.eventRow ?: "",
        eventSeat = input.eventSeat ?: "",
        eventForward = input.eventForward ?: "",
        eventResell = input.eventResell ?: "",
        eventDonate = input.eventDonate ?: "",
        eventDistribute = input.eventDistribute ?: "",
        eventSponsors = input.eventSponsors ?: "",
        eventExpandedTariff = input.eventExpandedTariff ?: "",
        eventExpandedPrice = input.eventExpandedPrice ?: "",
        eventNoTickets = input.eventNoTickets ?: "",
        eventOneTickets = input.eventOneTickets ?: "",
        eventOtherTickets = input.eventOtherTickets ?: "",
        ticketSection = input.ticketSection ?: "",
        ticketRow = input.ticketRow ?: "",
        ticketSeat = input.ticketSeat ?: "",
        resaleRequested = input.resaleRequested ?: "",
        resaleWithdraw = input.resaleWithdraw ?: "",
        resaleWithdrawHeader = input.resaleWithdrawHeader ?: "",
        resaleWithdrawBody = input.resaleWithdrawBody ?: "",
        resaleWithdrawBodyNull = input.resaleWithdrawBodyNull ?: "",
        resaleWithdrawCancel = input.resaleWithdrawCancel ?: "",
        resaleWithdrawConfirm = input.resaleWithdrawConfirm ?: "",
        resaleWithdrawError = input.resaleWithdrawError ?: "",
        distributed = input.distributed ?: "",
        distributedRecall = input.distributedRecall ?: "",
        distributedRecallHeader = input.distributedRecallHeader ?: "",
        distributedRecallBody = input.distributedRecallBody ?: "",
        distributedRecallBodyNull = input.distributedRecallBodyNull ?: "",
        distributedRecallCancel = input.distributedRecallCancel ?: "",
        distributedRecallConfirm = input.distributedRecallConfirm ?: "",
        distributedRecallError = input.distributedRecallError ?: "",
        errorHeader = input.errorHeader ?: "",
        errorBody = input.errorBody ?: "",
        errorRefresh = input.errorRefresh ?: "",
    )
}
