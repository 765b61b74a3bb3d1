package converters

import app.tickets2.TicketCustomField
import app.tickets2.UserTicket
import com.galrotro.emea.sdk.data.remote.tickets.dto.TicketDto

/** Maps this [TicketDto] to a [UserTicket], preferring printed ticket info fields over ticket info fields. */
fun TicketDto.toTicket(): UserTicket {
    val dto = this
    // When printed ticket info is present, its fields override ticket info; missing text falls
    // back to an empty string.
    val pt = dto.printedTicketInfo
    // priceType and tariff both take priceTypeName. Without a printed total, the
    // currency code is prefixed to the amount with no separator, e.g. "EUR" and 12.5 give
    // "EUR12.5". canBeForwarded defaults to true, the other flags to false. Custom fields without
    // a title are dropped. isNfcOnly is true only for the text "true" in any case, and null gives
    // false.
    return UserTicket(
        ticketId = dto.ticketInfo.id,
        ownerName = pt?.ownerName ?: dto.ticketInfo.ownerName ?: "",
        ownerCrmId = pt?.ownerCrmId ?: dto.ticketInfo.ownerCrmId ?: "",
        entrance = pt?.turnstilesSummary ?: dto.ticketInfo.turnstilesSummary ?: "",
        section = pt?.areaName ?: dto.ticketInfo.areaName ?: "",
        row = pt?.rowName ?: dto.ticketInfo.rowName ?: "",
        seat = pt?.seatName ?: dto.ticketInfo.seatName ?: "",
        priceType = pt?.priceTypeName ?: dto.ticketInfo.priceTypeName ?: "",
        tariff = pt?.priceTypeName ?: dto.ticketInfo.priceTypeName ?: "",
        price = pt?.totalPrice
            ?: dto.ticketInfo.totalPrice?.let { price ->
                (price.currencyCode.orEmpty()) + price.amount
            }
            ?: "",

        barcode = dto.ticketInfo.barcode,
        nfc = dto.ticketInfo.nfc,

        isForResale = dto.ticketInfo.isForResale ?: false,
        isDistributed = dto.ticketInfo.isDistributed ?: false,

        canBeForwarded = dto.ticketInfo.canBeForwarded ?: true,
        canBePutOnResale = dto.ticketInfo.canBePutOnResale ?: false,
        canBeDonated = dto.ticketInfo.canBeDonated ?: false,
        canBeDistributed = dto.ticketInfo.canBeDistributed ?: false,

        seatTypeTitle = pt?.extraData?.seatTypeTitle,
        seatTypeImageUrl = pt?.extraData?.seatTypeImageUrl,
        customFields = pt?.customFields?.mapNotNull { field ->
            field.title?.let { TicketCustomField(title = it, value = field.value ?: "") }
        } ?: emptyList(),
        sponsorsLogos = pt?.sponsorshipUrl,
        eventBackground = pt?.extraData?.eventBackground,
        priceTypeColour = pt?.extraData?.priceTypeColour,
        isNfcOnly = pt?.extraData?.nfcOnly.equals("true", ignoreCase = true)
    )
}
