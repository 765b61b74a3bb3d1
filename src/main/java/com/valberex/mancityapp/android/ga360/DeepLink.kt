/*
 * Records a deep-link click that carries source, medium, campaign and content strings, plus an
 * optional embed type; the embed type is null when no embed applies.
 */
package com.valberex.mancityapp.android.ga360

data class DeepLink(
    override val label: String,
    val source: String,
    val medium: String,
    val campaign: String,
    val content: String,
    val sourceElement: DeeplinkEventEmbedType?
) : GAEvent {
    override val eventCode: String = "35"
    override val action: String = "click"
}
