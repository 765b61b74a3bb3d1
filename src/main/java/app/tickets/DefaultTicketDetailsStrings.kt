/*
 * Maps each caption the ticket details screen needs from a Captions object onto the Strings
 * interface, and adds fixed English descriptions for the logos, the barcode, the info icon and the
 * back button. All values are ready right after construction, and no call order is needed.
 */
package app.tickets

import app.sdk.Captions

class DefaultTicketDetailsStrings(
    captions: Captions,
) : Strings {

    /**
     * Each caption is read from captions once, at construction. Later changes on that object never
     * reach these getters.
     */
    override val downloaded = captions.eventDownloaded
    override val available = captions.eventAvailable
    override val ticketOwner = captions.eventTicketOwner
    override val entrance = captions.eventEntrance
    override val expandedTicketOwner = captions.eventExpandedTicketOwner
    override val expandedEntrance = captions.eventExpandedEntrance
    override val section = captions.eventSection
    override val row = captions.eventRow
    override val seat = captions.eventSeat
    override val forward = captions.eventForward
    override val resell = captions.eventResell
    override val donate = captions.eventDonate
    override val distribute = captions.eventDistribute
    override val sponsorsLogosDescription = captions.eventSponsors
    override val tariff = captions.eventExpandedTariff
    override val price = captions.eventExpandedPrice
    /**
     * Singular and plural forms of the ticket count are kept as two separate captions.
     */
    override val ticketCountOne = captions.eventOneTickets
    override val ticketCountOther = captions.eventOtherTickets
    override val sectionPrefix = captions.ticketSection
    override val rowPrefix = captions.ticketRow
    override val seatPrefix = captions.ticketSeat
    override val resaleRequested = captions.resaleRequested
    override val withdraw = captions.resaleWithdraw
    override val resaleRecallTitle = captions.resaleWithdrawHeader
    /**
     * The resale format and noun fields come from the withdraw body captions: seatLabelFormat from
     * resaleWithdrawBody and ticketNounDefault from its Null variant.
     */
    override val seatLabelFormat = captions.resaleWithdrawBody
    override val ticketNounDefault = captions.resaleWithdrawBodyNull
    override val resaleRecallAction = captions.resaleWithdrawCancel
    override val recallDialogButton = captions.resaleWithdrawConfirm
    override val resaleRecallText = captions.resaleWithdrawError
    override val distributed = captions.distributed
    override val recall = captions.distributedRecall
    override val distributionRecallTitle = captions.distributedRecallHeader
    /**
     * This group mirrors the resale withdraw group above with the distributed captions, but reads
     * no confirm caption.
     */
    override val seatLabelFormatAlt = captions.distributedRecallBody
    override val ticketNounAlt = captions.distributedRecallBodyNull
    override val distributionRecallAction = captions.distributedRecallCancel
    override val distributionRecallText = captions.distributedRecallError

    /**
     * These descriptions are fixed English literals, not read from captions, so they stay the same
     * whatever the captions object holds, and each call returns the same text.
     */
    override fun homeTeamLogoDescription(): String = "Home team logo"

    override fun guestTeamLogoDescription(): String = "Guest team logo"

    override fun competitionLogoDescription(): String = "Competition logo"

    override fun ticketBarcodeDescription(): String = "Ticket barcode"

    override fun ticketInfoIconDescription(): String = "Ticket info icon"

    override fun backButtonDescription(): String = "Back button"
}
