/*
 * Labelled URL whose nullable external-link flag lets unknown differ from false.
 */
package com.valberex.mancityapp.android.modelui.config

data class MobileAppUrl(
    val label: String,
    val url: String,
    val isExternalLink: Boolean?,
)
