/*
 * Turns the City Plus parts of the home screen response into list rows: a featured video card,
 * paged other-pick cards and a live-and-upcoming carousel, each of which may be absent. toSections
 * builds each card through its own private converter and drops the ones that come back null. Only
 * when at least one card remains does it put a section header and a top-picks heading in front of
 * them. Image URLs go through ImageResizerHelper with a different resize call per card shape, and
 * fixture cards take their colours and drawables from per-type lookup functions. The premium flag
 * is read from McUserPreferences on each call, so the result follows the user's state at
 * conversion time.
 */
package com.valberex.mancityapp.android.repository.provider.homescreen

import com.valberex.mancityapp.android.modelapi.ada.AdaFeaturedPick
import com.valberex.mancityapp.android.modelapi.ada.AdaHomeScreenContent
import com.valberex.mancityapp.android.modelapi.ada.AdaLiveAndUpcoming
import com.valberex.mancityapp.android.modelapi.ada.AdaLiveAndUpcomingFixture
import com.valberex.mancityapp.android.modelapi.ada.AdaLiveAndUpcomingImage
import com.valberex.mancityapp.android.modelapi.ada.AdaOtherPickItem
import com.valberex.mancityapp.android.modelapi.ada.LiveAndUpcomingFixtureType
import com.valberex.mancityapp.android.modelui.homescreen.HomeScreenCityPlusOtherPicksViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusHeaderViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusLiveAndUpcomingViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusTopPicksHeaderViewModel
import com.valberex.mancityapp.android.modelui.homescreen.HomescreenCityPlusVideoViewModel
import com.valberex.mancityapp.android.modelui.homescreen.LiveAndUpcomingFixtureViewModel
import com.valberex.mancityapp.android.modelui.homescreen.LiveAndUpcomingImageViewModel
import com.valberex.mancityapp.android.modelui.homescreen.OtherPickImageViewModel
import com.valberex.mancityapp.android.modelui.homescreen.OtherPicksPageViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.valberex.mancityapp.android.repository.R
import com.valberex.mancityapp.android.repository.provider.ImageResizerHelper
import com.cyralin.utils.DateUtil
import com.cyralin.utils.nullIfEmpty

class HomescreenCityPlusSectionConverter(
    private val mcUserPreferences: McUserPreferences,
    private val imageResizerHelper: ImageResizerHelper
) {
    /**
     * Returns either null or the two header rows followed by the remaining cards in the fixed
     * order featured, other picks, live and upcoming. For example, with no featured pick and no
     * other picks but two live items, it yields header, heading and the live carousel. Section row
     * ids are constants, so each row keeps the same id across rebuilds.
     */
    fun toSections(apiData: AdaHomeScreenContent): List<ListItemViewModel>? {
        val featured = convertFeaturedPick(
            apiData.topPicksSection?.featuredPick,
            mcUserPreferences.isPremiumUser
        )
        // A missing top-picks section or a null list becomes an empty list, which
        // convertOtherPicks turns into no card.
        val otherPicks = convertOtherPicks(apiData.topPicksSection?.otherPicks ?: emptyList())
        val liveAndUpcoming = convertLiveAndUpcoming(apiData.liveAndUpcoming)

        // listOfNotNull drops absent cards. If nullIfEmpty then yields null, the headers are
        // skipped as well, so a heading never appears without content beneath it.
        return listOfNotNull(
            featured,
            otherPicks,
            liveAndUpcoming
        ).nullIfEmpty()?.let { cards ->
            listOf(
                HomescreenCityPlusHeaderViewModel(3L, ga360ViewSectionName = "city_plus_top_picks"),
                HomescreenCityPlusTopPicksHeaderViewModel(4L, apiData.topPicksSection?.heading.orEmpty()),
                *cards.toTypedArray()
            )
        }
    }

    /**
     * A pick is shown only when it has a video id or an image URL. If only one of them is present,
     * the other is passed on as an empty string, and a null link is passed on the same way.
     */
    private fun convertFeaturedPick(adaFeaturedPick: AdaFeaturedPick?, userHasPremium: Boolean): ListItemViewModel? {
        if (adaFeaturedPick != null) {
            val videoId = adaFeaturedPick.brightcoveVideoId?.nullIfEmpty()
            // Resizing happens after nullIfEmpty, so the check below looks at nullIfEmpty's result
            // rather than at the resized string.
            val imageUrl = adaFeaturedPick.imageUrl?.nullIfEmpty()?.let { imageResizerHelper.resizeToWidth(it) }
            val link = adaFeaturedPick.linkUrl

            if (videoId != null || imageUrl != null) {
                // This is true only when the pick is flagged premium and the user is not premium.
                // A null or false isPremium gives false, and so does a premium user.
                val requiresPremium = adaFeaturedPick.isPremium == true && !userHasPremium
                return HomescreenCityPlusVideoViewModel(5L, requiresPremium, videoId ?: "", imageUrl ?: "", link ?: "")
            }
        }

        return null
    }

    /**
     * Keeps items that have an image or a link, maps them to landscape-sized cards and splits them
     * into pages of four. windowed(4, 4, true) keeps the short last page, so 10 items give pages
     * of 4, 4 and 2 with ids 0, 1 and 2. An item with only a link still has its empty image string
     * passed to the resizer.
     */
    private fun convertOtherPicks(promosList: List<AdaOtherPickItem>): HomeScreenCityPlusOtherPicksViewModel? {
        return promosList
            .filter {
                (!it.imageUrl.isNullOrEmpty() || !it.linkUrl.isNullOrEmpty())
            }
            .map {
                OtherPickImageViewModel(
                    imageUrl = imageResizerHelper.resizeToLandscapeCard(it.imageUrl.orEmpty()),
                    linkUrl = it.linkUrl.orEmpty()
                )
            }
            .windowed(4, 4, true)
            .mapIndexed { i, onePageItems -> OtherPicksPageViewModel(i.toLong(), onePageItems) }
            .nullIfEmpty()?.let { pages ->
                HomeScreenCityPlusOtherPicksViewModel(6L, pages)
            }
    }

    /**
     * Returns null when the section is missing, when its items are missing, or when no item
     * survives conversion.
     */
    private fun convertLiveAndUpcoming(adaLiveAndUpcoming: AdaLiveAndUpcoming?): HomescreenCityPlusLiveAndUpcomingViewModel? {
        return adaLiveAndUpcoming?.items?.mapNotNull {
            // Item types other than image and fixture are dropped, and so are image items that
            // convertImage rejects.
            when (it) {
                is AdaLiveAndUpcomingImage -> convertImage(it)
                is AdaLiveAndUpcomingFixture -> convertFixture(it)
                else -> null
            }
        }
            ?.nullIfEmpty()
            ?.let {
                HomescreenCityPlusLiveAndUpcomingViewModel(
                    itemId = 7L,
                    heading = adaLiveAndUpcoming.heading.orEmpty(),
                    items = it,
                    ga360ViewSectionName = "live_and_upcoming"
                )
            }
    }

    /**
     * Every style resource is chosen from the fixture type through the lookup functions below.
     * Date text is formatted from dateAvailable, with null passed as an empty string.
     */
    private fun convertFixture(adaData: AdaLiveAndUpcomingFixture): LiveAndUpcomingFixtureViewModel {
        return LiveAndUpcomingFixtureViewModel(
            dividerColorResId = getTypeColor(adaData.type),
            borderResId = getTypeDrawable(adaData.type),
            badgeResId = getIconDrawable(adaData.type),
            topGradientResId = getBadgeDrawable(adaData.type),
            bottomGradientResId = getPlaceholderImage(adaData.type),
            opponentCrestUrl = adaData.opponentCrestUrl,
            competitionName = adaData.competitionName,
            dateText = DateUtil.formatDayAndMonth(adaData.dateAvailable.orEmpty()),
            dateTime = if (!adaData.dateAvailable.isNullOrEmpty()
                && adaData.type == LiveAndUpcomingFixtureType.LIVE
            ) {
                // Time and venue are shown only for LIVE fixtures that have a date; every other
                // fixture gets an empty string.
                DateUtil.formatTimeWithVenue(adaData.dateAvailable.orEmpty(), adaData.venueType)
            } else {
                ""
            },
            fixtureId = adaData.fixtureId,
            linkUrl = adaData.linkUrl.orEmpty(),

            label = "${adaData.homeName} ${adaData.awayName} ${
                DateUtil.formatDayOfMonth(adaData.dateAvailable.orEmpty())
            } ${
                DateUtil.formatMonthName(adaData.dateAvailable.orEmpty())
            }"
        )
    }

    private fun convertImage(adaLiveAndUpcomingImage: AdaLiveAndUpcomingImage): LiveAndUpcomingImageViewModel? {
        // An image item is kept when it has an image URL or a link, and it is always styled as the
        // OTHER type.
        return if (adaLiveAndUpcomingImage.imageUrl.isNotEmpty() || !adaLiveAndUpcomingImage.linkUrl.isNullOrEmpty()) {
            LiveAndUpcomingImageViewModel(
                imageUrl = imageResizerHelper.resizeToPortraitCard(adaLiveAndUpcomingImage.imageUrl),
                linkUrl = adaLiveAndUpcomingImage.linkUrl.orEmpty(),
                dateText = DateUtil.formatDayAndMonth(adaLiveAndUpcomingImage.dateAvailable.orEmpty()),
                articleTitle = adaLiveAndUpcomingImage.articleTitle,
                borderResId = getTypeDrawable(LiveAndUpcomingFixtureType.OTHER),
                bottomGradientResId = getPlaceholderImage(LiveAndUpcomingFixtureType.OTHER)
            )
        } else {
            null
        }
    }

    /**
     * Each of the five lookups is a when over the fixture type with no else branch, so a new type
     * value must be mapped in all of them before this compiles. Some types map to
     * R.color.transparent where other types get a drawable.
     */
    private fun getPlaceholderImage(type: LiveAndUpcomingFixtureType): Int {
        return when (type) {
            LiveAndUpcomingFixtureType.LIVE -> R.drawable.placeholder_live
            LiveAndUpcomingFixtureType.FULL_MATCH_REPLAY -> R.drawable.placeholder_replay
            LiveAndUpcomingFixtureType.CLASSIC_HIGHLIGHTS -> R.color.transparent
            LiveAndUpcomingFixtureType.PITCAM -> R.drawable.placeholder_replay
            LiveAndUpcomingFixtureType.OTHER -> R.drawable.placeholder_other
        }
    }

    private fun getBadgeDrawable(type: LiveAndUpcomingFixtureType): Int {
        return when (type) {
            LiveAndUpcomingFixtureType.LIVE -> R.drawable.badge_live
            LiveAndUpcomingFixtureType.FULL_MATCH_REPLAY -> R.drawable.badge_replay
            LiveAndUpcomingFixtureType.CLASSIC_HIGHLIGHTS -> R.color.transparent
            LiveAndUpcomingFixtureType.PITCAM -> R.drawable.badge_replay
            LiveAndUpcomingFixtureType.OTHER -> R.color.transparent
        }
    }

    private fun getIconDrawable(type: LiveAndUpcomingFixtureType): Int {
        return when (type) {
            LiveAndUpcomingFixtureType.LIVE -> R.drawable.ic_live
            LiveAndUpcomingFixtureType.FULL_MATCH_REPLAY -> R.drawable.ic_full_match_replay
            LiveAndUpcomingFixtureType.CLASSIC_HIGHLIGHTS -> R.color.transparent
            LiveAndUpcomingFixtureType.PITCAM -> R.drawable.ic_pitcam
            LiveAndUpcomingFixtureType.OTHER -> R.color.transparent
        }
    }

    private fun getTypeDrawable(type: LiveAndUpcomingFixtureType): Int {
        return when (type) {
            LiveAndUpcomingFixtureType.LIVE -> R.drawable.bg_live
            LiveAndUpcomingFixtureType.FULL_MATCH_REPLAY -> R.drawable.bg_full_match_replay
            LiveAndUpcomingFixtureType.CLASSIC_HIGHLIGHTS -> R.drawable.bg_classic_highlights
            LiveAndUpcomingFixtureType.PITCAM -> R.drawable.bg_pitcam
            LiveAndUpcomingFixtureType.OTHER -> R.drawable.bg_other
        }
    }

    private fun getTypeColor(type: LiveAndUpcomingFixtureType): Int {
        return when (type) {
            LiveAndUpcomingFixtureType.LIVE -> R.color.liveIconBackground
            LiveAndUpcomingFixtureType.FULL_MATCH_REPLAY -> R.color.replayIconBackground
            LiveAndUpcomingFixtureType.CLASSIC_HIGHLIGHTS -> R.color.cityRoyalBlue
            LiveAndUpcomingFixtureType.PITCAM -> R.color.replayIconBackground
            LiveAndUpcomingFixtureType.OTHER -> R.color.transparent
        }
    }
}
