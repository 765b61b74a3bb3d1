/*
 * Holds one article shown as a list row and parcels it between Android components; the date,
 * placeholder and video flags are derived from constructor values, skipped when parceling and
 * recomputed on rebuild.
 */
package com.valberex.mancityapp.android.modelui.article

import android.os.Parcelable
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleItemViewModel(
    val id: String,
    val language: String?,
    val title: String,
    val category: String,
    val articleType: ArticleType,
    val imageUrl: String,
    val thumbnailUrl: String,
    val squareThumbnailUrl: String,
    val squareThumbnailVisible: Boolean,
    val publishedDate: String?,
    val isPremium: Boolean,
    val isShortHandPage: Boolean,
    val link: String,
    val showPadlockIcon: Boolean,
    val articleExtras: Map<String, String> = mapOf(),
    val spanIconResId: Int
) : ListItemViewModel, Parcelable {
    /**
     * Data-class hash of all constructor fields, so identical items share an id.
     */
    @IgnoredOnParcel
    override val itemId: Long = hashCode().toLong()
    @IgnoredOnParcel
    val isPublicationDateVisible = !(publishedDate == null || publishedDate.isEmpty())
    @IgnoredOnParcel
    val showPlaceholder = imageUrl.isEmpty() && squareThumbnailUrl.isEmpty()
    @IgnoredOnParcel
    val showVideoPlayer = !(showPlaceholder && !squareThumbnailVisible)

    companion object {
        const val VIDEO_ID = "article_extra_video_id"
        const val IS_FEATURED = "article_extra_is_featured"
    }
}
