package app.tickets

import app.sdk.Captions

/**
 * Strings backed by Captions, plus fixed English content descriptions.
 */
class DefaultTicketDetailsStrings(
    captions: Captions,
) : Strings {

    /**
     * Each caption is read from captions once, at construction. Later changes on that object never
     * reach these getters. Getter N always returns captionN, so keep the numbering aligned on both
     * sides when adding or removing one.
     */
    private val caption1 = captions.caption1
    private val caption2 = captions.caption2
    private val caption3 = captions.caption3
    private val caption4 = captions.caption4
    private val caption5 = captions.caption5
    private val caption6 = captions.caption6
    private val caption7 = captions.caption7
    private val caption8 = captions.caption8
    private val caption9 = captions.caption9
    private val caption10 = captions.caption10
    private val caption11 = captions.caption11
    private val caption12 = captions.caption12
    private val caption13 = captions.caption13
    private val caption14 = captions.caption14
    private val caption15 = captions.caption15
    private val caption16 = captions.caption16
    private val caption17 = captions.caption17
    private val caption18 = captions.caption18
    private val caption19 = captions.caption19
    private val caption20 = captions.caption20
    private val caption21 = captions.caption21
    private val caption22 = captions.caption22
    private val caption23 = captions.caption23
    private val caption24 = captions.caption24
    private val caption25 = captions.caption25
    private val caption26 = captions.caption26
    private val caption27 = captions.caption27
    private val caption28 = captions.caption28
    private val caption29 = captions.caption29
    private val caption30 = captions.caption30
    private val caption31 = captions.caption31
    private val caption32 = captions.caption32

    /**
     * These descriptions are literals, independent of captions, so they stay the same whatever
     * text captions supplies.
     */
    override fun homeTeamLogoDescription(): String = "Home team logo"

    override fun guestTeamLogoDescription(): String = "Guest team logo"

    override fun competitionLogoDescription(): String = "Competition logo"

    override fun ticketBarcodeDescription(): String = "Ticket barcode"

    override fun ticketInfoIconDescription(): String = "Ticket info icon"

    override fun backButtonDescription(): String = "Back button"

    /**
     * Returns the value captured at construction and never reads captions again.
     */
    override fun getCaption1(): String {
        return caption1
    }

    override fun getCaption2(): String {
        return caption2
    }

    override fun getCaption3(): String {
        return caption3
    }

    override fun getCaption4(): String {
        return caption4
    }

    override fun getCaption5(): String {
        return caption5
    }

    override fun getCaption6(): String {
        return caption6
    }

    override fun getCaption7(): String {
        return caption7
    }

    override fun getCaption8(): String {
        return caption8
    }

    override fun getCaption9(): String {
        return caption9
    }

    override fun getCaption10(): String {
        return caption10
    }

    override fun getCaption11(): String {
        return caption11
    }

    override fun getCaption12(): String {
        return caption12
    }

    override fun getCaption13(): String {
        return caption13
    }

    override fun getCaption14(): String {
        return caption14
    }

    override fun getCaption15(): String {
        return caption15
    }

    override fun getCaption16(): String {
        return caption16
    }

    override fun getCaption17(): String {
        return caption17
    }

    override fun getCaption18(): String {
        return caption18
    }

    override fun getCaption19(): String {
        return caption19
    }

    override fun getCaption20(): String {
        return caption20
    }

    override fun getCaption21(): String {
        return caption21
    }

    override fun getCaption22(): String {
        return caption22
    }

    override fun getCaption23(): String {
        return caption23
    }

    override fun getCaption24(): String {
        return caption24
    }

    override fun getCaption25(): String {
        return caption25
    }

    override fun getCaption26(): String {
        return caption26
    }

    override fun getCaption27(): String {
        return caption27
    }

    override fun getCaption28(): String {
        return caption28
    }

    override fun getCaption29(): String {
        return caption29
    }

    override fun getCaption30(): String {
        return caption30
    }

    override fun getCaption31(): String {
        return caption31
    }

    override fun getCaption32(): String {
        return caption32
    }
}
