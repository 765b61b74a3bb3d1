package com.valberex.mancityapp.android.modelui.mdc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentaryList(
    val commentator: String,
    val currentPageNumber: Int,
    val isNextPage: Boolean
) : ArrayList<CommentaryItem>(), Parcelable {

    companion object {

        /**
         * Page numbers start at zero, so the first page is 0.
         */
        const val FIRST_PAGE_NUMBER = 0

        const val PAGE_SIZE = 10
    }
}
