package app.tickets

/**
 * The event details screens' texts: DefaultTicketDetailsStrings reads them from the captions,
 * EmptyEventStrings stands for them until the captions load.
 */
interface Strings {
    fun homeTeamLogoDescription(): String
    fun guestTeamLogoDescription(): String
    fun competitionLogoDescription(): String
    fun ticketBarcodeDescription(): String
    fun ticketInfoIconDescription(): String
    fun backButtonDescription(): String
    val downloaded: String
    val available: String
    val ticketOwner: String
    val entrance: String
    val expandedTicketOwner: String
    val expandedEntrance: String
    val section: String
    val row: String
    val seat: String
    val forward: String
    val resell: String
    val donate: String
    val distribute: String
    val sponsorsLogosDescription: String
    val tariff: String
    val price: String
    val ticketCountOne: String
    val ticketCountOther: String
    val sectionPrefix: String
    val rowPrefix: String
    val seatPrefix: String
    val resaleRequested: String
    val withdraw: String
    val resaleRecallTitle: String
    val seatLabelFormat: String
    val ticketNounDefault: String
    val resaleRecallAction: String
    val recallDialogButton: String
    val resaleRecallText: String
    val distributed: String
    val recall: String
    val distributionRecallTitle: String
    val seatLabelFormatAlt: String
    val ticketNounAlt: String
    val distributionRecallAction: String
    val distributionRecallText: String
}
