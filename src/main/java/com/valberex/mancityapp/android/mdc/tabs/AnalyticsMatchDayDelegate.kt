/*
 * Marker interface with no members, implemented by AnalyticsMatchDayDelegateImpl.
 */
package com.valberex.mancityapp.android.mdc.tabs

interface AnalyticsMatchDayDelegate
