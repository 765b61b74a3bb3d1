/*
 * Names user actions reported with a page; pull-to-refresh is the only one.
 */
package com.galrotro.emea.sdk.analytics

public sealed class GalroTroUserAction {
    public object PullToRefresh: GalroTroUserAction()
}
