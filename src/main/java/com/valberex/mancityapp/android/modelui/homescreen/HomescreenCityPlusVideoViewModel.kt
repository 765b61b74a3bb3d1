/*
 * Video list row data with a flag derived from its other fields.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

data class HomescreenCityPlusVideoViewModel(
    override val itemId: Long,
    val showPadlockIcon: Boolean,
    val brightcoveVideoId: String,
    val fallbackImageUrl: String,
    val linkUrl: String
) : ListItemViewModel {
    /**
     * Because && binds before ||, this is true when both the video id and the fallback image are
     * empty, or when the fallback image is empty and the padlock shows.
     */
    val showPlaceholder = brightcoveVideoId.isEmpty() && fallbackImageUrl.isEmpty() || fallbackImageUrl.isEmpty() && showPadlockIcon
}
