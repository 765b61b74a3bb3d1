/*
 * Turns match-day commentary API data into a UI CommentaryList, taking either an already parsed
 * object or raw JSON. For each item it first picks a CommentaryType and drops items whose type is
 * UNKNOWN. It then builds the extra details, the image and the media url, all of which depend on
 * that type. Type detection checks gif suffixes, link shape, provider name and image presence in a
 * fixed order, falling back to the item's own type string. The commentator name is blanked when it
 * is empty or a placeholder.
 */
package com.valberex.mancityapp.android.repository.provider.mdc.commentaries

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valberex.mancityapp.android.modelapi.matchday.MatchDayCommentaries
import com.valberex.mancityapp.android.modelapi.matchday.MatchDayCommentaryItem
import com.valberex.mancityapp.android.modelapi.matchday.MatchDayCommentator
import com.valberex.mancityapp.android.modelui.common.Image
import com.valberex.mancityapp.android.modelui.mdc.CommentaryItem
import com.valberex.mancityapp.android.modelui.mdc.CommentaryItemExtraDetails
import com.valberex.mancityapp.android.modelui.mdc.CommentaryList
import com.valberex.mancityapp.android.modelui.mdc.CommentaryType
import com.valberex.mancityapp.android.repository.R
import com.cyralin.utils.parseDateWithPattern
import org.koin.core.component.KoinComponent
import java.util.Locale

class CommentariesModelConverter(
    private val context: Context,
    private val gson: Gson,
) : KoinComponent {

    @Suppress("SwallowedException")
    private fun String?.toCommentaryType(): CommentaryType {
        // A null name skips this block and yields SIMPLE; otherwise trimming and lowercasing make
        // " MCFC " match "mcfc" in clubKeywords.
        this?.trim()?.lowercase(Locale.US)?.let { name ->
            return when {
                // Club account names are shown as image commentaries
                name in clubKeywords -> CommentaryType.IMAGE
                else -> CommentaryType.fromName(name)
            }
        }
        return CommentaryType.SIMPLE
    }

    private fun MatchDayCommentaryItem.toExtraDetails(aCommentaryType: CommentaryType):
        CommentaryItemExtraDetails? = extraDetails?.let {
        // The details are built only when extraDetails exists; url and html default to empty, and
        // the title is swapped for a fixed string on YouTube and Instagram items.
        CommentaryItemExtraDetails(
            url = it.url.orEmpty(),
            title = resolveTitle(title = it.title, aCommentaryType = aCommentaryType),
            author = it.author,
            authorUrl = it.authorUrl,
            thumbnailUrl = it.thumbnailUrl,
            content = it.html.orEmpty(),
        )
    }

    // The giphy id is the second-to-last path segment of the thumbnail url
    private fun buildGiphyUrl(aCommentaryItem: CommentaryItemExtraDetails?): String? {
        // Without a thumbnail url the details' own url is returned as is, and null details give
        // null.
        val thumbnailUrl = aCommentaryItem?.thumbnailUrl ?: return aCommentaryItem?.url
        return thumbnailUrl
            .split('/')
            .let { url ->
                if (url.size >= 2) {
                    // For example, ".../media/abc123/200.gif" splits into [..., "abc123",
                    // "200.gif"], so index size - 2 picks "abc123"; a url with no '/' splits into
                    // one element and gives null.
                    String.format(
                        GIPHY_TEMPLATE,
                        url[url.size - 2],
                    )
                } else {
                    null
                }
            }
    }

    private fun resolveTitle(title: String?, aCommentaryType: CommentaryType): String =
        when (aCommentaryType) {
            CommentaryType.YOUTUBE -> context.getString(R.string.youtube_title)
            CommentaryType.INSTAGRAM -> context.getString(R.string.instagram_title)
            else -> title.orEmpty()
        }

    private fun resolveMediaUrl(
        aCommentaryType: CommentaryType,
        aExtraDetails: CommentaryItemExtraDetails?,
        aCommentaryImage: Image?,
    ): String? = if (aCommentaryType == CommentaryType.GIF) {
        // GIF items always use the rebuilt giphy url, even when an image is attached.
        buildGiphyUrl(aExtraDetails)
    } else if (aCommentaryType in CommentaryType.mediaCommentaryTypes) {
        // Other media types prefer the thumbnail and fall back to the attached image.
        aExtraDetails?.thumbnailUrl ?: aCommentaryImage?.imageUrl
    } else {
        aCommentaryImage?.imageUrl
    }

    @Suppress("ComplexCondition")
    private fun detectCommentaryType(aCommentaryItem: MatchDayCommentaryItem): CommentaryType {
        val commentaryType = aCommentaryItem.type
        // The order decides the result: a gif suffix wins over everything, so an item with an
        // image and a gif thumbnail is GIF. LINK needs an empty but not null item title plus a
        // non-empty extra url and title.
        return when {
            aCommentaryItem.extraDetails?.thumbnailUrl?.endsWith(".gif") == true ->
                CommentaryType.GIF
            aCommentaryItem.extraDetails?.url?.endsWith(".gif") == true -> CommentaryType.GIF
            aCommentaryItem.title?.isEmpty() == true &&
                aCommentaryItem.extraDetails?.url?.isNotEmpty() == true &&
                aCommentaryItem.extraDetails?.title?.isNotEmpty() == true -> CommentaryType.LINK
            // The provider name is consulted only when the item's own type is null or empty.
            commentaryType.isNullOrEmpty() && aCommentaryItem.extraDetails != null ->
                aCommentaryItem.extraDetails!!.providerName.toCommentaryType()
            aCommentaryItem.image?.url?.isNotEmpty() == true -> CommentaryType.IMAGE
            else -> commentaryType.toCommentaryType()
        }
    }

    private fun isValidCommentator(commentator: String): Boolean {
        val name = commentator.trim()
        // The comparison is case-sensitive after trimming, so "by" is rejected while "By" is kept.
        return name.isNotEmpty() && name !in authorPlaceholders
    }

    private fun resolveCommentatorName(commentator: MatchDayCommentator?): String =
        commentator?.name?.takeIf { isValidCommentator(it) } ?: ""

    fun toCommentaryList(commentaries: MatchDayCommentaries): CommentaryList {
        val commentaryList = CommentaryList(
            commentator = resolveCommentatorName(commentaries.commentator),
            currentPageNumber = commentaries.currentPage,
            isNextPage = commentaries.hasLoadMore,
        )

        commentaries.items?.forEach { item ->
            val commentaryType = detectCommentaryType(item)

            // Items whose type is UNKNOWN are left out of the list entirely.
            if (commentaryType == CommentaryType.UNKNOWN) return@forEach

            // An Image is created only when the item's image has a url; the caption may stay null.
            val commentaryImage = item.image?.url?.run { Image(this, item.image?.caption) }
            val timestamp = parseDateWithPattern(item.dateAdded, PATTERN_API_DATE)
            val commentaryExtra = item.toExtraDetails(commentaryType)

            // A missing or non-numeric id becomes 0, so several items can share itemId 0.
            commentaryList.add(
                CommentaryItem(
                    itemId = item.id?.toLongOrNull() ?: 0,
                    dateAdded = timestamp,
                    title = item.title.orEmpty(),
                    content = item.content.orEmpty(),
                    imageCaption = commentaryImage?.caption.orEmpty(),
                    matchTime = item.matchTime,
                    extraTime = item.extraTime,
                    footballer = "",
                    extraDetails = commentaryExtra,
                    commentaryImageUrl = resolveMediaUrl(commentaryType, commentaryExtra, commentaryImage),
                    type = commentaryType,
                ),
            )
        }

        return commentaryList
    }

    fun parseCommentaries(apiDataJson: String): CommentaryList {
        // The anonymous TypeToken subclass captures the full type for Gson.
        val type = object : TypeToken<MatchDayCommentaries>() {}.type
        val commentaries: MatchDayCommentaries = gson.fromJson(apiDataJson, type)
        // After parsing, the result goes through the same conversion that the provider calls
        // directly.
        return toCommentaryList(commentaries)
    }
}
