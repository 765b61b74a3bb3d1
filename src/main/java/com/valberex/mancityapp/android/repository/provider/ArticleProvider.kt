/*
 * Fetches article lists and single articles through the client's article API on the io scheduler,
 * and converts the API models into UI models. List responses become ArticleItemViewModel entries
 * in descending order of publishedDate. Detail responses become ArticleDetails, whose body blocks
 * are mapped one by one to typed content items; a block that lacks the data it needs is dropped.
 * Image URLs go through imageResizeHelper, and a variant captioned MAIN_SQUARE_IMAGE_CAPTION is
 * preferred where one exists. The user's premium flag from McUserPreferences is read on every item
 * conversion to decide whether a premium video shows as locked.
 */
package com.valberex.mancityapp.android.repository.provider

import com.google.gson.Gson
import com.valberex.mancityapp.android.modelapi.ada.AdaArticleDetails
import com.valberex.mancityapp.android.modelapi.ada.AdaArticleDetailsExtra
import com.valberex.mancityapp.android.modelapi.ada.AdaArticleItem
import com.valberex.mancityapp.android.modelapi.ada.AdaArticleList
import com.valberex.mancityapp.android.modelapi.ada.AdaArticleType
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControlBrightcoveVideo
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControlCitizens
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControlInstagram
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControlPicture
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControlPictureGallery
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControlRichText
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyControlYouTube
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyLastResult
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyNextFixture
import com.valberex.mancityapp.android.modelapi.ada.AdaBodyTable
import com.valberex.mancityapp.android.modelapi.ada.AdaFixtureItem
import com.valberex.mancityapp.android.modelapi.ada.AdaGoal
import com.valberex.mancityapp.android.modelapi.ada.AdaScoreItem
import com.valberex.mancityapp.android.modelapi.ada.AdaTableType
import com.valberex.mancityapp.android.modelapi.ada.AdaTabularData
import com.valberex.mancityapp.android.modelapi.common.convertScorersToString
import com.valberex.mancityapp.android.modelui.article.ArticleContent
import com.valberex.mancityapp.android.modelui.article.ArticleContentType
import com.valberex.mancityapp.android.modelui.article.ArticleDetails
import com.valberex.mancityapp.android.modelui.article.ArticleDetailsExtra
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel
import com.valberex.mancityapp.android.modelui.article.ArticleList
import com.valberex.mancityapp.android.modelui.article.ArticleType
import com.valberex.mancityapp.android.modelui.article.Author
import com.valberex.mancityapp.android.modelui.article.BrightcoveVideoArticleContent
import com.valberex.mancityapp.android.modelui.article.CitizensArticleContent
import com.valberex.mancityapp.android.modelui.article.GalleryArticleContent
import com.valberex.mancityapp.android.modelui.article.GameDetails
import com.valberex.mancityapp.android.modelui.article.InstagramArticleContent
import com.valberex.mancityapp.android.modelui.article.LastResultArticleContent
import com.valberex.mancityapp.android.modelui.article.NextFixtureArticleContent
import com.valberex.mancityapp.android.modelui.article.PictureArticleContent
import com.valberex.mancityapp.android.modelui.article.RichTextArticleContent
import com.valberex.mancityapp.android.modelui.article.TableArticleContent
import com.valberex.mancityapp.android.modelui.article.TableContent
import com.valberex.mancityapp.android.modelui.article.TableTypeContent
import com.valberex.mancityapp.android.modelui.article.TabularDataArticleContent
import com.valberex.mancityapp.android.modelui.article.YouTubeArticleContent
import com.valberex.mancityapp.android.modelui.category.ContentPath
import com.valberex.mancityapp.android.modelui.common.Image
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.valberex.mancityapp.android.repository.R
import com.valberex.mancityapp.android.repository.provider.fixture.toFixtureItemViewModel
import com.valberex.mancityapp.android.repository.service.McClient
import com.valberex.mancityapp.android.security.McApiProvider
import com.cyralin.utils.DateUtil
import com.cyralin.utils.dropFirstRow
import com.cyralin.utils.firstRowWithoutFirstCell
import com.cyralin.utils.nullIfBlank
import com.cyralin.utils.nullIfEmpty
import com.cyralin.utils.orFalse
import com.cyralin.utils.parseSavedTable
import com.cyralin.utils.transposeTable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds no mutable state of its own. gson is used only to parse saved tabular JSON, and
 * mcApiProvider is only passed on to LeagueTableProvider when league table blocks are built.
 */
class ArticleProvider(
    private val client: McClient,
    private val mcApiProvider: McApiProvider,
    private val mcUserPreferences: McUserPreferences,
    private val imageResizeHelper: ImageResizerHelper,
    private val gson: Gson
) {

    /**
     * A null language falls back to "en". page goes both to the API and into the resulting
     * ArticleList, so the list records which page it holds. There is no observeOn, so the map and
     * the downstream consumer run on the io thread unless the caller switches threads.
     */
    fun fetchArticleList(
        path: ContentPath,
        page: Int,
        clearCache: Boolean,
        language: String?,
        countryCode: String,
    ): Single<ArticleList> {
        return client
            .getArticleApi()
            .getArticleListForPath(
                tags = path.path,
                operator = path.logicalOperator,
                countryCode = countryCode,
                page = page,
                lang = language ?: "en",
                clearCache = clearCache
            )
            .subscribeOn(Schedulers.io())
            .map { it.transformArticleList(page) }
    }

    /**
     * Looks up one article by id, with language defaulting to "en". Through mapToArticleDetails
     * the result is delivered on the Android main thread.
     */
    fun fetchArticleById(
        articleId: String,
        countryCode: String,
        language: String?,
    ): Single<ArticleDetails> {
        return client
            .getArticleApi()
            .getArticleById(articleId = articleId, countryCode = countryCode, lang = language ?: "en")
            .mapToArticleDetails()
    }

    /**
     * Same as fetchArticleById, except the article is looked up by its URL.
     */
    fun fetchArticleByUrl(
        articleUrl: String,
        countryCode: String,
        language: String?,
    ): Single<ArticleDetails> {
        return client
            .getArticleApi()
            .getArticleByUrl(articleUrl = articleUrl, countryCode = countryCode, lang = language ?: "en")
            .mapToArticleDetails()
    }

    /**
     * Takes no paging input, so the returned ArticleList is always labelled page 1.
     */
    fun fetchDefaultArticles(): Single<ArticleList> {
        return client
            .getArticleApi()
            .getFurtherWatchingList()
            .subscribeOn(Schedulers.io())
            .map { it.transformArticleList(1) }
    }

    /**
     * Public so it can be reused outside the list transform. ArticleType.valueOf requires every
     * API article type name to exist in ArticleType, otherwise it throws IllegalArgumentException.
     * Example: a premium VIDEO item for a user whose isPremiumUser is false gets category "CITY+",
     * the padlock and ic_video_locked. The same item for a premium user gets ic_video, a GALLERY
     * item gets ic_gallery, and any other type gets 0.
     */
    fun toArticleItemViewModel(item: AdaArticleItem): ArticleItemViewModel {
        val categoryName = if (item.isPremium) "CITY+" else item.categoryName
        val articleType = ArticleType.valueOf(item.articleType.name)
        // A missing image still goes through both resize helpers, as an empty string.
        val wideThumbnailUrl = imageResizeHelper.resizeToWideAspect(item.articleExtra.image?.url.orEmpty())
        val tallThumbnailUrl = imageResizeHelper.resizeToTallAspect(item.articleExtra.image?.url.orEmpty())
        // This is empty when there is no usable mainSquare variant, and that makes
        // squareThumbnailVisible false below.
        val thumbnailUrl = item.resolveItemImageUrl()
        val publishedDate = DateUtil.formatRecentDate(item.publishedDate, diffDays = 1)
        val extra = prepareArticleItemViewModelExtra(articleType, item)
        // All three conditions must hold: the item is a video, the item is premium, and the user
        // is not premium.
        val isLockedInMobile = articleType == ArticleType.VIDEO && item.isPremium && !mcUserPreferences.isPremiumUser
        val articleDrawable = if (isLockedInMobile) {
            R.drawable.ic_video_locked
        } else {
            when (articleType) {
                ArticleType.VIDEO -> R.drawable.ic_video
                ArticleType.GALLERY -> R.drawable.ic_gallery
                else -> 0
            }
        }

        return ArticleItemViewModel(
            id = item.id,
            language = item.language,
            title = item.title,
            category = categoryName,
            articleType = articleType,
            imageUrl = wideThumbnailUrl,
            squareThumbnailUrl = tallThumbnailUrl,
            thumbnailUrl = thumbnailUrl,
            squareThumbnailVisible = articleType != ArticleType.VIDEO && thumbnailUrl.isNotBlank(),
            publishedDate = publishedDate,
            isPremium = item.isPremium,
            isShortHandPage = item.isShortHandPage.orFalse(),
            link = item.articleLinks.mobileLink?.href.orEmpty(),
            showPadlockIcon = isLockedInMobile,
            articleExtras = extra,
            spanIconResId = articleDrawable,
        )
    }

    /**
     * Returns an empty map for every type except VIDEO. A VIDEO item with no video data also gets
     * an empty map, so consumers cannot rely on EXTRA_VIDEO_ID being present.
     */
    private fun prepareArticleItemViewModelExtra(
        articleType: ArticleType,
        item: AdaArticleItem
    ): MutableMap<String, String> {
        val extra = mutableMapOf<String, String>()

        if (articleType == ArticleType.VIDEO) {
            item.articleExtra.video?.let { extra[EXTRA_VIDEO_ID] = it.videoId }
        }
        return extra
    }

    /**
     * The items are sorted before they are converted, so the order in the ArticleList is
     * descending by publishedDate and not the order of the API response.
     */
    private fun AdaArticleList.transformArticleList(
        pageNumber: Int
    ): ArticleList {
        return ArticleList(isNextPage, pageNumber).apply {
            articles
                .sortedByDescending { it.publishedDate }
                .forEach { add(toArticleItemViewModel(it)) }
        }
    }

    /**
     * observeOn comes before map, so toArticleDetails (including table JSON parsing) runs on the
     * main thread, not on io.
     */
    private fun Single<AdaArticleDetails>.mapToArticleDetails() =
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toArticleDetails() }

    /**
     * Applies the same "CITY+" rule and the same valueOf precondition as toArticleItemViewModel,
     * here against the details model.
     */
    private fun AdaArticleDetails.toArticleDetails(): ArticleDetails {
        return ArticleDetails(
            id = id,
            title = title,
            summary = summary,
            categoryName = if (isPremium) "CITY+" else categoryName,
            isPremium = isPremium,
            articleType = ArticleType.valueOf(articleType.name),
            imageUrl = resolveDetailsImageUrl(),
            isSquareImage = hasMainSquareImage(),
            publishedDate = DateUtil.formatPublicationDate(publishedDate),
            contentList = toBodyContents(),
            shareUrl = articleLinks.mobileLink?.href,
            detailsExtra = detailsExtra.toArticleDetailsExtra()
        )
    }

    /**
     * For videos, this always uses the main image at wide aspect. Otherwise, a mainSquare variant
     * with a non-empty URL is resized to a square. When there is no variant or its URL is empty,
     * the main image at wide aspect is the fallback. hasMainSquareImage must follow the same
     * rules.
     */
    private fun AdaArticleDetails.resolveDetailsImageUrl(): String {
        return if (articleType == AdaArticleType.VIDEO) {
            imageResizeHelper.resizeToWideAspect(detailsExtra.image?.url.orEmpty())
        } else {
            val imageSquare = detailsExtra.imageVariants
                ?.firstOrNull { it.caption == MAIN_SQUARE_IMAGE_CAPTION }
                ?.url
                ?.nullIfEmpty()
                ?.let { imageResizeHelper.resizeToSquare(it) }
            imageSquare
                ?: imageResizeHelper.resizeToWideAspect(detailsExtra.image?.url.orEmpty())
        }
    }

    /**
     * Keeps the order of body blocks. Each block's type name must exist in ArticleContentType, or
     * valueOf throws. Each block's runtime class must match its type, or the cast throws
     * ClassCastException. A converter that returns null simply adds nothing, and TWITTER blocks
     * are always skipped.
     */
    private fun AdaArticleDetails.toBodyContents(): List<ArticleContent> {
        return mutableListOf<ArticleContent>().apply {
            body.forEach { adaBodyContentItem ->
                when (ArticleContentType.valueOf(adaBodyContentItem.type.name)) {
                    // A rich-text block with a null body is dropped.
                    ArticleContentType.RICH_TEXT -> {
                        (adaBodyContentItem as AdaBodyControlRichText)
                            .body
                            ?.also { text -> add(RichTextArticleContent(text)) }
                    }
                    // A picture with no URL is dropped, and a missing caption becomes an empty
                    // subtitle.
                    ArticleContentType.PICTURE -> {
                        (adaBodyContentItem as AdaBodyControlPicture)
                            .image?.url
                            ?.also { url ->
                                add(
                                    PictureArticleContent(
                                        url = url,
                                        subtitle = adaBodyContentItem.image?.caption.orEmpty()
                                    )
                                )
                            }
                    }
                    ArticleContentType.INSTAGRAM -> {
                        (adaBodyContentItem as AdaBodyControlInstagram)
                            .toInstagramContent()
                            ?.also { add(it) }
                    }
                    ArticleContentType.YOUTUBE -> {
                        (adaBodyContentItem as AdaBodyControlYouTube)
                            .id
                            ?.also { id -> add(YouTubeArticleContent(id)) }
                    }
                    ArticleContentType.PICTURE_GALLERY -> {
                        (adaBodyContentItem as AdaBodyControlPictureGallery)
                            .toGalleryContent()
                            ?.also { add(it) }
                    }
                    ArticleContentType.VIDEO -> {
                        (adaBodyContentItem as AdaBodyControlBrightcoveVideo)
                            .toBrightcoveVideoContent()
                            ?.also { add(it) }
                    }
                    ArticleContentType.NEXT_FIXTURE -> {
                        (adaBodyContentItem as AdaBodyNextFixture)
                            .toNextFixtureContent()
                            ?.also { add(it) }
                    }
                    ArticleContentType.LAST_RESULT -> {
                        (adaBodyContentItem as AdaBodyLastResult)
                            .toLastResultContent()
                            ?.also { add(it) }
                    }
                    ArticleContentType.LEAGUE_TABLE -> {
                        (adaBodyContentItem as AdaBodyTable)
                            .toLeagueTableContent()
                            ?.also { add(it) }
                    }
                    ArticleContentType.CITIZENS -> {
                        (adaBodyContentItem as AdaBodyControlCitizens)
                            .toCitizensContent()
                            ?.also { add(it) }
                    }
					ArticleContentType.TABULAR_DATA -> {
						(adaBodyContentItem as AdaTabularData)
							.toTabularDataContent()
							?.also { add(it) }
					}
                    ArticleContentType.TWITTER -> Unit
                }
            }
        }
    }

    /**
     * Returns null only when the video itself is missing. A null isPremium is treated as false,
     * and thumbnailUrl may stay null.
     */
    private fun AdaBodyControlBrightcoveVideo.toBrightcoveVideoContent(): BrightcoveVideoArticleContent? {
        val video = video ?: return null
        val videoId = video.videoId
        val videoUrl = video.url
        return BrightcoveVideoArticleContent(
            thumbnailUrl = posterImage?.url,
            videoId = videoId,
            videoUrl = videoUrl,
            isPremium = isPremium ?: false,
            title = title
        )
    }

    /**
     * Images whose URL is null or rejected by nullIfBlank are discarded. If none are left, the
     * whole gallery block is dropped rather than shown empty.
     */
    private fun AdaBodyControlPictureGallery.toGalleryContent(): GalleryArticleContent? {
        val filteredImages = images
            ?.mapNotNull { image ->
                image.url
                    ?.nullIfBlank()
                    ?.let { url -> Image(url, image.caption) }
            }
            ?.takeIf { it.isNotEmpty() }
            ?: return null

        return GalleryArticleContent(gallery = filteredImages)
    }

    /**
     * The thumbnail is the only required field. Title and author fields default to empty strings.
     */
    private fun AdaBodyControlInstagram.toInstagramContent(): InstagramArticleContent? {
        val thumbnailUrl = thumbnailUrl
        if (thumbnailUrl.isNullOrEmpty()) {
            return null
        }
        return InstagramArticleContent(
            title = title.orEmpty(),
            authorName = authorName.orEmpty(),
            authorUrl = authorUrl.orEmpty(),
            thumbnailUrl = thumbnailUrl
        )
    }

    /**
     * The model's own isValid decides whether the block is kept. Once kept, any null field becomes
     * an empty string.
     */
    private fun AdaBodyControlCitizens.toCitizensContent(): CitizensArticleContent? {
        if (isValid) {
            return CitizensArticleContent(
                id = id.orEmpty(),
                title = title.orEmpty(),
                previewUrl = previewUrl.orEmpty(),
                previewImageUrl = previewImage.orEmpty()
            )
        }
        return null
    }

    /**
     * Dropped when there is no fixture item. A missing header becomes empty.
     */
    private fun AdaBodyLastResult.toLastResultContent(): LastResultArticleContent? {
        val fixtureItem = fixtureItem ?: return null
        return LastResultArticleContent(
            header = header.orEmpty(),
            fixtureItem = fixtureItem.toFixtureItemViewModel()
        )
    }

    /**
     * Built the same way as toLastResultContent, but produces the next-fixture content type.
     */
    private fun AdaBodyNextFixture.toNextFixtureContent(): NextFixtureArticleContent? {
        val fixtureItem = fixtureItem ?: return null
        return NextFixtureArticleContent(
            header = header.orEmpty(),
            fixtureItem = fixtureItem.toFixtureItemViewModel()
        )
    }

    /**
     * Dropped when the block has no table or when LeagueTableProvider returns no view model for
     * it.
     */
    private fun AdaBodyTable.toLeagueTableContent(): TableArticleContent? {
        val table = table ?: return null
        return LeagueTableProvider
            .toViewModel(
                apiData = table,
                mcApiProvider = mcApiProvider,
                visibleTeamsOffset = 2,
                logoVariant = TableLogoVariant.LEFT
            )
            ?.let { TableArticleContent(it) }
    }

    /**
     * Both a known table type and a non-empty JSON string are required, and failing either drops
     * the block. The JSON is parsed with gson into rows of string cells, which are then shaped
     * according to the table type.
     */
    private fun AdaTabularData.toTabularDataContent(): TabularDataArticleContent? {
        val tableType = tableType.toTableComponentType() ?: return null
        val json = json
        if (json.isNullOrEmpty()) {
            return null
        }
        val tableData = parseSavedTable(gson, json)
        val tableItem = tableType.toTableContent(tableData)

        return TabularDataArticleContent(
            type = tableType,
            data = tableItem
        )
    }

	/**
	 * Maps one-to-one by name. A null API type gives null, which makes toTabularDataContent drop
	 * the block.
	 */
	private fun AdaTableType?.toTableComponentType(): TableTypeContent? {
		return when (this) {
			AdaTableType.COLLAPSED -> TableTypeContent.COLLAPSED
			AdaTableType.MOVEABLE -> TableTypeContent.MOVEABLE
			AdaTableType.COMPARE -> TableTypeContent.COMPARE
			AdaTableType.TRANSFORM -> TableTypeContent.TRANSFORM
			null -> null
		}
	}

    /**
     * COLLAPSED and MOVEABLE are transposed, COMPARE is passed through unchanged, and TRANSFORM
     * has its first row split off as titles.
     */
    private fun TableTypeContent.toTableContent(content: List<List<String>>): TableContent {
        return when (this) {
            TableTypeContent.COLLAPSED -> content.collapsedTableContent()
            TableTypeContent.MOVEABLE -> content.moveableTableContent()
            TableTypeContent.COMPARE -> content.compareTableContent()
            TableTypeContent.TRANSFORM -> content.transformTableContent()
        }
    }

	/**
	 * Same result as moveableTableContent. The two types differ only in the type value stored
	 * alongside the data.
	 */
	private fun List<List<String>>.collapsedTableContent(): TableContent {
		return TableContent(contentList = transposeTable(this))
	}

	private fun List<List<String>>.moveableTableContent(): TableContent {
		return TableContent(contentList = transposeTable(this))
	}

	private fun List<List<String>>.compareTableContent(): TableContent {
		return TableContent(contentList = this)
	}

	/**
	 * Builds the content from dropFirstRow and the titles from firstRowWithoutFirstCell, both
	 * applied to the same parsed rows.
	 */
	private fun List<List<String>>.transformTableContent(): TableContent {
		return TableContent(
			contentList = dropFirstRow(this),
			titlesList = firstRowWithoutFirstCell(this)
		)
	}

    /**
     * Only the first author and the first photographer are kept, and any others are ignored.
     * videoId is empty when there is no video. gameDetails is built only when a fixture exists,
     * from a copy that carries the article's main image URL as mainImageUrl, so the fixture held
     * by the response keeps its own value.
     */
    private fun AdaArticleDetailsExtra.toArticleDetailsExtra(): ArticleDetailsExtra {
        val author = authors?.firstOrNull()?.let {
            Author(it.name, it.imageUrl, it.twitterNick)
        }
        val photographer = photographers?.firstOrNull()?.let {
            Author(it.name, it.imageUrl, it.twitterNick)
        }
        return ArticleDetailsExtra(
            author = author,
            photographer = photographer,
            videoId = video?.videoId.orEmpty(),
            gameDetails = fixture?.copy(mainImageUrl = image?.url)
                ?.toGameDetails(scores)
        )
    }

    /**
     * Returns null when the fixture cannot become a view model. A missing kick-off gives an empty
     * string. Each side's scorers are taken from the shared scores list, filtered by that side's
     * team id.
     */
    private fun AdaFixtureItem.toGameDetails(scores: List<AdaScoreItem>?): GameDetails? {
        val fixtureViewModel = toFixtureItemViewModel() ?: return null
        return GameDetails(
            fixtureItem = fixtureViewModel,
            kickOff = (kickOff?.kickOff)?.let { DateUtil.formatFullDate(it) }.orEmpty(),
            homeTeamScore = fixtureViewModel.homeTeamScore.copy(
                scorers = scores?.scorersToString(fixtureViewModel.homeTeam.id, homeTeam?.goals).orEmpty()
            ),
            awayTeamScore = fixtureViewModel.awayTeamScore.copy(
                scorers = scores?.scorersToString(fixtureViewModel.awayTeam.id, awayTeam?.goals).orEmpty()
            )
        )
    }


    /**
     * The update loop changes the score items in place, and it handles goals only for the side
     * passed in. Because both teams are fed from the same list, the home call can already have set
     * formattedGoalTime on items before the away call runs.
     */
    private fun List<AdaScoreItem>.scorersToString(teamId: Int, fixtureItemGoals: List<AdaGoal>?): String? {
        // Copy the formatted goal time of each fixture goal onto the matching scorer entries
        fixtureItemGoals?.forEach { goal ->
            forEach {
                // Matching needs the same player id and the goal time as text. Example: a goal
                // with optaId 12 and minute 45 updates a score item only if its playerId is 12 and
                // its goalTime is exactly "45". Any other text form never matches.
                if (it.playerId == goal.optaId && it.goalTime == goal.minute.toString()) {
                    it.formattedGoalTime = goal.formattedGoalTime
                }
            }
        }

        // Filtering happens after the update loop, so the returned string contains only this
        // team's scorers.
        return filter { it.teamId == teamId }
            .convertScorersToString()
    }

    /**
     * Video articles always return false, even when a mainSquare variant exists.
     */
    private fun AdaArticleDetails.hasMainSquareImage(): Boolean {
        // Uses the same choice as resolveDetailsImageUrl, so both agree on the image shown.
        return articleType != AdaArticleType.VIDEO && detailsExtra.imageVariants
            ?.firstOrNull { it.caption == MAIN_SQUARE_IMAGE_CAPTION }
            ?.url
            ?.nullIfEmpty() != null
    }

    /**
     * Unlike resolveDetailsImageUrl, there is no wide fallback: the result is an empty string when
     * no usable mainSquare variant exists.
     */
    private fun AdaArticleItem.resolveItemImageUrl(): String {
        return articleExtra
            .imageVariants
            ?.firstOrNull { it.caption == MAIN_SQUARE_IMAGE_CAPTION }
            ?.url
            ?.nullIfEmpty()
            ?.let { imageResizeHelper.resizeToSquare(it) }
            .orEmpty()
    }

    /**
     * EXTRA_VIDEO_ID is the map key that consumers of articleExtras must use.
     * MAIN_SQUARE_IMAGE_CAPTION is compared for exact, case-sensitive equality with each image
     * variant's caption.
     */
    companion object {
        private const val EXTRA_VIDEO_ID = "article_extra_video_id"
        private const val MAIN_SQUARE_IMAGE_CAPTION = "mainSquare"
    }
}
