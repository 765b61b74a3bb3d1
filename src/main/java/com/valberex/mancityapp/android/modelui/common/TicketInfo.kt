/*
 * Parcelable ticket details: the notice text is always required, while each purchase or
 * hospitality link field may be null.
 */
package com.valberex.mancityapp.android.modelui.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketInfo(
    val noticeText: String,
    val buyTicketsUrl: String?,
    val buyTicketsText: String?,
    val hospitalityArticleUrl: String?
) : Parcelable
