/*
 * Gives a Strings in which each of its forty-two accessors returns an empty literal. Because the
 * class has no fields, repeated calls and separate instances always give equal results.
 */
package app.tickets;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * This is the default value of EventDetailsState.strings, so that field is non-null before real
 * strings are assigned. All its accessors return an empty
 * string and never null. Adding a method to Strings requires a matching override here.
 */
@StabilityInferred(parameters = 0)
public final class EmptyEventStrings implements Strings {
    /**
     * The first six accessors have no get prefix, but they are overridden the same way as the
     * get-prefixed ones and also return the empty literal.
     */
    @Override
    public String homeTeamLogoDescription() {
        return "";
    }

    @Override
    public String guestTeamLogoDescription() {
        return "";
    }

    @Override
    public String competitionLogoDescription() {
        return "";
    }

    @Override
    public String ticketBarcodeDescription() {
        return "";
    }

    @Override
    public String ticketInfoIconDescription() {
        return "";
    }

    @Override
    public String backButtonDescription() {
        return "";
    }

    @Override
    public String getDownloaded() {
        return "";
    }

    @Override
    public String getAvailable() {
        return "";
    }

    /**
     * The owner and entrance texts, in both normal and expanded form, are all blank.
     */
    @Override
    public String getTicketOwner() {
        return "";
    }

    @Override
    public String getEntrance() {
        return "";
    }

    @Override
    public String getExpandedTicketOwner() {
        return "";
    }

    @Override
    public String getExpandedEntrance() {
        return "";
    }

    @Override
    public String getSection() {
        return "";
    }

    @Override
    public String getRow() {
        return "";
    }

    @Override
    public String getSeat() {
        return "";
    }

    @Override
    public String getForward() {
        return "";
    }

    @Override
    public String getResell() {
        return "";
    }

    @Override
    public String getDonate() {
        return "";
    }

    @Override
    public String getDistribute() {
        return "";
    }

    @Override
    public String getSponsorsLogosDescription() {
        return "";
    }

    @Override
    public String getTariff() {
        return "";
    }

    @Override
    public String getPrice() {
        return "";
    }

    /**
     * The singular and plural count forms both return the empty string, so choosing between them
     * by count gives the same value for a count of 1 and a count of 3.
     */
    @Override
    public String getTicketCountOne() {
        return "";
    }

    @Override
    public String getTicketCountOther() {
        return "";
    }

    /**
     * The section, row and seat prefixes are blank, so joining a prefix to a value gives just the
     * value; for example, "" + "12" gives "12".
     */
    @Override
    public String getSectionPrefix() {
        return "";
    }

    @Override
    public String getRowPrefix() {
        return "";
    }

    @Override
    public String getSeatPrefix() {
        return "";
    }

    @Override
    public String getResaleRequested() {
        return "";
    }

    @Override
    public String getWithdraw() {
        return "";
    }

    @Override
    public String getResaleRecallTitle() {
        return "";
    }

    /**
     * If this pattern is passed to String.format, the empty string gives an empty result and any
     * arguments are ignored; the alternate format below behaves the same way.
     */
    @Override
    public String getSeatLabelFormat() {
        return "";
    }

    @Override
    public String getTicketNounDefault() {
        return "";
    }

    @Override
    public String getResaleRecallAction() {
        return "";
    }

    @Override
    public String getRecallDialogButton() {
        return "";
    }

    @Override
    public String getResaleRecallText() {
        return "";
    }

    /**
     * The distribution texts that follow are blank like the resale ones above.
     */
    @Override
    public String getDistributed() {
        return "";
    }

    @Override
    public String getRecall() {
        return "";
    }

    @Override
    public String getDistributionRecallTitle() {
        return "";
    }

    @Override
    public String getSeatLabelFormatAlt() {
        return "";
    }

    @Override
    public String getTicketNounAlt() {
        return "";
    }

    @Override
    public String getDistributionRecallAction() {
        return "";
    }

    /**
     * This is the last override, and it returns the same empty literal as every other accessor.
     */
    @Override
    public String getDistributionRecallText() {
        return "";
    }
}
