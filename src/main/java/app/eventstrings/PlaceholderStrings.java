/*
 * Provides an EventStrings in which every label, text and image description is blank, so it can
 * stand in anywhere an EventStrings is required.
 */
package app.eventstrings;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * All seventeen accessors return the same empty string and never null. Because the
 * class holds no state, any instance behaves identically, and callers can read any accessor
 * without null checks.
 */
@StabilityInferred(parameters = 0)
public final class PlaceholderStrings implements EventStrings {
    /**
     * Because the class is not abstract, it must override every abstract method of EventStrings;
     * each override here returns the empty literal.
     */
    @Override
    public String getCancelLabel() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public String getConfirmLabel() {
        return "";
    }

    /**
     * The close label is blank as well, the same as the cancel and confirm labels.
     */
    @Override
    public String getCloseLabel() {
        return "";
    }

    @Override
    public String getHeaderText() {
        return "";
    }

    @Override
    public String getHintText() {
        return "";
    }

    @Override
    public String getEmptyHint() {
        return "";
    }

    @Override
    public String getFooterText() {
        return "";
    }

    @Override
    public String getNoticeText() {
        return "";
    }

    @Override
    public String getActionText() {
        return "";
    }

    /**
     * The three logo descriptions, and the image description at the end, are also empty strings
     * rather than null.
     */
    @Override
    public String getCompetitionLogoDescription() {
        return "";
    }

    @Override
    public String getLoadingText() {
        return "";
    }

    @Override
    public String getHomeTeamLogoDescription() {
        return "";
    }

    /**
     * Both empty-state texts, no past events and no upcoming tickets, come back empty too.
     */
    @Override
    public String getNoPastEventsText() {
        return "";
    }

    @Override
    public String getGuestTeamLogoDescription() {
        return "";
    }

    @Override
    public String getNoUpcomingTicketsImageDescription() {
        return "";
    }
}
