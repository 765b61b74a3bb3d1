/*
 * Holds the required ticket notice text plus an optional buy-tickets link, its label and a
 * hospitality article link; Gson maps the longer JSON keys to these names.
 */
package com.valberex.mancityapp.android.modelapi.ada

import com.google.gson.annotations.SerializedName

data class AdaTicketInfo(
    @SerializedName("ticketNoticeText") val noticeText: String,
    @SerializedName("buyTicketsLink") val buyTicketsUrl: String?,
    @SerializedName("buyTicketsLinkText") val buyTicketsText: String?,
    @SerializedName("hospitalityTicketArticleLink") val hospitalityArticleUrl: String?
)
