package com.galrotro.emea.sdk.analytics

/**
 * Handler for tracking Analytics events in the GalroTro SDK.
 */
public interface GalroTroAnalyticsHandler {
    /**
     * @param page which page the user viewed
     * @param crmId ID of the user's CRM
     * @param metadata any additional metadata about the object
     */
    public fun userDidView(page: GalroTroPage, crmId: String, metadata: GalroTroAnalyticsMetadata)

    /**
     * @param action action the user took on the page
     * @param onPage page where the action was taken
     * @param crmId ID of the user's CRM
     * @param metadata any additional metadata about the object
     */
    public fun userDidPerform(action: GalroTroUserAction, onPage: GalroTroPage, crmId: String, metadata: GalroTroAnalyticsMetadata)
}
