/*
 * Describes one match commentary entry that can be parcelled and shown in a list. Its display
 * flags are computed from the constructor fields and are skipped when parcelling, so restoring an
 * item rebuilds them from the restored values.
 */
package com.valberex.mancityapp.android.modelui.mdc

import android.os.Parcelable
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentaryItem(
    override val itemId: Long,
    val dateAdded: Date?,
    val title: String,
    val content: String,
    val imageCaption: String,
    val matchTime: String?,
    val extraTime: String?,
    val footballer: String,
    val extraDetails: CommentaryItemExtraDetails?,
    val commentaryImageUrl: String?,
    val type: CommentaryType,
) : Parcelable, ListItemViewModel {

    @IgnoredOnParcel
    val titleVisible: Boolean = title.isNotEmpty()
    @IgnoredOnParcel
    val contentVisible: Boolean = content.isNotEmpty()
    @IgnoredOnParcel
    val imageLabel: String = extraDetails?.title.orEmpty()
    @IgnoredOnParcel
    val commentLabelVisible: Boolean = title.isNotEmpty()
    @IgnoredOnParcel
    val hasImageCaption: Boolean = imageCaption.isNotEmpty()
    /**
     * Example: a null URL with an empty title gives false, while a non-empty URL alone gives true.
     */
    @IgnoredOnParcel
    val hidePlaceholder: Boolean = commentaryImageUrl.isNullOrEmpty().not() || title.isNotEmpty()
    @IgnoredOnParcel
    val isLinkLabelVisible: Boolean =
        (title.isEmpty() && extraDetails?.title?.isNotEmpty() == true)
    @IgnoredOnParcel
    val isRedCard: Boolean = type == CommentaryType.RED_CARD
    @IgnoredOnParcel
    val isImageAvailable: Boolean = commentaryImageUrl != null
}
