/*
 * Builds a vertical stack of child views from a list of article content blocks and keeps the video
 * players among them coordinated. setContent clears old children and players, then maps each
 * block's content type to a view factory, adds optional subtitles and ends with a spacer. Style
 * setters store a value and push it to matching direct children, and createHtmlTextView reads the
 * stored values, so styling applies whether it is set before or after content. User actions and
 * player events flow out through sendCallback to the single articleContentLayoutListener. Three
 * shared view references (playingView, resumeView, hostPausedView) track playback so the host can
 * pause every player and later resume the one that was playing.
 */
package com.valberex.mancityapp.android.article.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.ObservableInt
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.valberex.mancityapp.android.article.R
import com.valberex.mancityapp.android.article.databinding.ItemEmbeddedMediaSubtitleBinding
import com.valberex.mancityapp.android.article.databinding.ItemEmbeddedTableBinding
import com.valberex.mancityapp.android.article.view.tables.CityTableLayout
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.media.InstagramViewComponent
import com.valberex.mancityapp.android.media.brightcove.videoIdOf
import com.valberex.mancityapp.android.media.brightcove.videoProgress
import com.valberex.mancityapp.android.media.brightcove.view.BrightcoveContentViewComponent
import com.valberex.mancityapp.android.media.brightcove.view.McVideoView
import com.valberex.mancityapp.android.media.youtube.YouTubeFullScreenHelper
import com.valberex.mancityapp.android.modelui.article.ArticleContent
import com.valberex.mancityapp.android.modelui.article.ArticleContentType
import com.valberex.mancityapp.android.modelui.article.BrightcoveVideoArticleContent
import com.valberex.mancityapp.android.modelui.article.CitizensArticleContent
import com.valberex.mancityapp.android.modelui.article.InstagramArticleContent
import com.valberex.mancityapp.android.modelui.article.LastResultArticleContent
import com.valberex.mancityapp.android.modelui.article.NextFixtureArticleContent
import com.valberex.mancityapp.android.modelui.article.PictureArticleContent
import com.valberex.mancityapp.android.modelui.article.RichTextArticleContent
import com.valberex.mancityapp.android.modelui.article.TableArticleContent
import com.valberex.mancityapp.android.modelui.article.TabularDataArticleContent
import com.valberex.mancityapp.android.modelui.article.YouTubeArticleContent
import com.valberex.mancityapp.android.modelui.fixture.FixtureItemViewModel
import com.valberex.mancityapp.android.modelui.list.ListItemViewModel
import com.cyralin.htmltext.HtmlTextView
import com.cyralin.htmltext.HtmlTextView.HtmlThemeType
import com.cyralin.ui.extensions.getDrawableCompat
import com.cyralin.ui.extensions.view.underline
import com.cyralin.ui.loadImage
import com.cyralin.ui.recyclerview.IListItemClickListener
import com.cyralin.utils.nullIfBlank
import com.cyralin.utils.percentOf
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

class ArticleContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Color int given to every text view created later; it stays 0 until setTextColor or
     * setTextColorRes stores one.
     */
    private var textColor = 0
    /**
     * Resolved from a resource at construction, so links have a color even if setHyperlinkColor is
     * never called.
     */
    private var hyperlinkColor = ContextCompat.getColor(getContext(), R.color.article_hyperlink)
    /**
     * Nullable styling values copied into each new HtmlTextView by createHtmlTextView; a null is
     * passed on as is.
     */
    private var orderedListNumberColor: Int? = null
    private var unorderedListDrawable: Drawable? = null
    /**
     * Also picks placeholder and subtitle colors: DARK selects the dark variants, and any other
     * value, including null, selects the light ones.
     */
    private var themeType: HtmlThemeType? = null
    /**
     * Passed to each new Brightcove component through bindContent; setUserHasPremium updates it.
     */
    private var userHasPremium: Boolean = false
    /**
     * Every player view created by setContent is registered here so pause and release can reach
     * it; releaseVideos empties both lists.
     */
    private val youTubePlayerViews = mutableListOf<YouTubePlayerView>()
    private val brightcoveVideoViews = mutableListOf<McVideoView>()
    /**
     * The player most recently reported as playing; it is set from Brightcove "didPlay" and
     * YouTube PLAYING, and forgetVideoView clears it on that player's own pause.
     */
    private var playingView: View? = null
    /**
     * Snapshot taken by rememberPlayingView and consumed once by resumeVideo.
     */
    private var resumeView: View? = null
    /**
     * Marks the player that pauseAllVideos is about to pause, so its resulting pause event is
     * treated as host-driven and does not clear playingView or resumeView.
     */
    private var hostPausedView: View? = null

    /**
     * Receives every callback from this layout. The no-op default drops events until a listener is
     * assigned, and onDetachedFromWindow restores that default.
     */
    var articleContentLayoutListener: (ArticleContentCallback) -> Unit = {}
    var youTubeFullScreenHelper: YouTubeFullScreenHelper? = null

    /**
     * Marks the current player as host-paused before pausing anything. It then pauses YouTube
     * players through their ready callbacks, and pauses only those Brightcove players that report
     * a current video and are playing.
     */
    fun pauseAllVideos() {
        hostPausedView = playingView
        pauseYouTubeVideos()
        pauseBrightcoveVideos()
    }

    /**
     * Copies playingView into resumeView only when something is playing, so an earlier snapshot is
     * kept when nothing is.
     */
    fun rememberPlayingView() {
        playingView?.let {
            resumeView = it
        }
    }

    /**
     * Resumes the snapshot player with the call that matches its type: a YouTube view is played
     * through its ready callback, and a McVideoView is started directly.
     */
    fun resumeVideo() {
        resumeView?.let { view ->
            when (view) {
                is YouTubePlayerView -> playYouTubeVideo(view)
                is McVideoView -> view.start()
                else -> McLog.instance.logDebug("Tried to resume unsupported video player: $view")
            }
            // Cleared after one attempt, including the unsupported case, so a second resumeVideo
            // does nothing until rememberPlayingView runs again.
            resumeView = null
        }
    }

    /**
     * Handles a player's own pause event. Example: pauseAllVideos marks view A as host-paused
     * while A is playingView; when A reports its pause, only the mark is cleared and the early
     * return keeps A as playingView, so rememberPlayingView can still capture it. A pause that did
     * not come through pauseAllVideos clears playingView and resumeView for that view instead.
     */
    private fun forgetVideoView(videoView: View) {
        if (hostPausedView == videoView) {
            hostPausedView = null
            return
        }
        if (playingView == videoView) {
            playingView = null
        }
        if (resumeView == videoView) {
            resumeView = null
        }
    }

    /**
     * With the listener and helper dropped on detach, later player events send nothing and no
     * longer reach the host.
     */
    private fun resetCallbacks() {
        youTubeFullScreenHelper = null
        articleContentLayoutListener = {}
    }

    /**
     * Clears the three tracking references first so resumeVideo cannot target a released player,
     * then releases every registered player and empties both lists.
     */
    private fun releaseVideos() {
        playingView = null
        resumeView = null
        hostPausedView = null
        youTubePlayerViews.forEach { youtubePlayerView ->
            youtubePlayerView.release()
        }
        youTubePlayerViews.clear()
        brightcoveVideoViews.forEach { videoView ->
            videoView.releaseVideo()
        }
        brightcoveVideoViews.clear()
    }

    /**
     * After detach every player is released and the lists are empty, so pause and resume calls
     * reach nothing until setContent builds new players.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetCallbacks()
        releaseVideos()
    }

    /**
     * A null argument is ignored and the previous color is kept. Otherwise the resource id is
     * resolved to a color, stored for later HtmlTextViews and applied to existing direct children.
     */
    fun setHyperlinkColor(textColorRes: ObservableInt?) {
        if (textColorRes == null) return
        hyperlinkColor = ContextCompat.getColor(context, textColorRes.get())
        children.filterIsInstance<HtmlTextView>().forEach {
            it.setLinkTextColor(hyperlinkColor)
        }
    }

    /**
     * Unlike the color setters, this one stores and forwards a null, which clears the number color
     * on existing and future HtmlTextViews.
     */
    fun setOrderedListNumberColor(color: Int?) {
        orderedListNumberColor = color
        children.filterIsInstance<HtmlTextView>().forEach {
            it.setOrderedListNumberColor(color)
        }
    }

    /**
     * Takes a color int; null leaves the stored color unchanged. It applies to every direct
     * TextView child, not only HtmlTextViews.
     */
    fun setTextColor(textColor: Int?) {
        if (textColor == null) return
        this.textColor = textColor
        children.filterIsInstance<TextView>().forEach {
            it.setTextColor(this.textColor)
        }
    }

    /**
     * Same as setTextColor but takes a color resource id, which is resolved through ContextCompat
     * before it is stored.
     */
    fun setTextColorRes(textColorRes: ObservableInt?) {
        if (textColorRes == null) return
        textColor = ContextCompat.getColor(context, textColorRes.get())
        children.filterIsInstance<TextView>().forEach {
            it.setTextColor(textColor)
        }
    }

    /**
     * The stored theme also drives the placeholder and subtitle color choices for content built
     * afterwards; views already built keep their colors.
     */
    fun setThemeType(themeType: HtmlThemeType?) {
        this.themeType = themeType
        children.filterIsInstance<HtmlTextView>().forEach {
            it.setThemeType(themeType)
        }
    }

    fun setUnorderedListDrawable(drawable: Drawable?) {
        unorderedListDrawable = drawable
        children.filterIsInstance<HtmlTextView>().forEach {
            it.setUnorderedListDrawable(drawable)
        }
    }

    /**
     * A null list leaves the current children untouched. A non-null list, even an empty one, first
     * releases players and removes every child, so an empty list leaves only the spacer.
     */
    fun setContent(contentList: List<ArticleContent>?) {
        if (contentList == null) {
            return
        }
        // Players are released before their views are removed; removeAllViews alone would leave
        // them in the lists, where pauseAllVideos and resumeVideo would still reach them.
        releaseVideos()
        removeAllViews()
        contentList.forEach {
            // Each branch casts to the class that matches the type, so a content object whose type
            // and class disagree throws ClassCastException. Types without a branch are logged as
            // warnings and skipped.
            when (it.contentType) {
                ArticleContentType.RICH_TEXT -> addView(
                    createRichTextView(it as RichTextArticleContent),
                    createLayoutParams(false)
                )
                ArticleContentType.INSTAGRAM -> addView(
                    createInstagramView(it as InstagramArticleContent),
                    createLayoutParams(false)
                )
                // No layout params are passed here, so the frame gets the LinearLayout defaults;
                // the player inside carries its own full-width params.
                ArticleContentType.YOUTUBE -> addView(
                    createYouTubeContentView(it as YouTubeArticleContent)
                )
                // The subtitle is added right after the picture so it sits directly below it; a
                // null or blank subtitle adds nothing.
                ArticleContentType.PICTURE -> {
                    val data = it as PictureArticleContent
                    addView(
                        createPictureView(data),
                        createLayoutParams(false)
                    )
                    addSubtitle(data.subtitle)
                }
                // For videos the title serves as the subtitle line.
                ArticleContentType.VIDEO -> {
                    val data = it as BrightcoveVideoArticleContent
                    addView(
                        createBrightcoveView(data),
                        createLayoutParams(false)
                    )
                    addSubtitle(data.title)
                }
                // The factory returns null when the block has no fixture item, and then nothing is
                // added.
                ArticleContentType.NEXT_FIXTURE -> createNextFixtureView(it as NextFixtureArticleContent)?.let { nextFixtureView ->
                    addView(
                        nextFixtureView,
                        createLayoutParams(false)
                    )
                }
                ArticleContentType.LAST_RESULT -> createLastResultView(it as LastResultArticleContent)?.let { lastResultView ->
                    addView(
                        lastResultView,
                        createLayoutParams(false)
                    )
                }
                // The binding root is inflated with this layout as parent, so it keeps the layout
                // params from its XML.
                ArticleContentType.LEAGUE_TABLE -> addView(
                    createLeagueTableBinding(it as TableArticleContent).root
                )
                // Null, and nothing added, when the block has neither a preview image nor a title.
                ArticleContentType.CITIZENS -> createCitizensView(it as CitizensArticleContent)?.let { view ->
                    addView(view, createLayoutParams(false))
                }
                ArticleContentType.TABULAR_DATA -> addView(
                    createTabularDataView(it as TabularDataArticleContent),
                    createLayoutParams(false)
                )
                else -> McLog.instance.logWarning("Tried to add invalid ArticleContentType: ${it.contentType}")
            }
        }

        // Spacer view at the end of article content layout:
        addView(View(context).apply {
            // The height reuses the same spacing dimension as the top margins.
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                resources.getDimension(R.dimen.article_content_spacing).toInt()
            )
        })
    }

    /**
     * Updates only direct children of the Brightcove component type; components built later get
     * the stored value through bindContent.
     */
    fun setUserHasPremium(hasPremium: Boolean) {
        userHasPremium = hasPremium
        children.filterIsInstance<BrightcoveContentViewComponent>().forEach { brightcove ->
            brightcove.updatePremiumState(userHasPremium)
        }
    }

    /**
     * Only the YouTube player uses full width here; every other call passes false.
     */
    private fun createLayoutParams(fullWidth: Boolean) = if (fullWidth) {
        fullWidthLayoutParams()
    } else {
        insetLayoutParams()
    }

    /**
     * Full-width variant: top spacing only, with no side margins.
     */
    private fun fullWidthLayoutParams() =
        LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = resources.getDimension(R.dimen.article_content_spacing).toInt()
        }

    /**
     * Adds the horizontal margin on both start and end plus the top spacing, so every inset block
     * shares the same edges.
     */
    private fun insetLayoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = resources.getDimension(R.dimen.article_content_spacing).toInt()
            marginStart = resources.getDimension(R.dimen.article_content_horizontal_margin).toInt()
            marginEnd = resources.getDimension(R.dimen.article_content_horizontal_margin).toInt()
        }
    }

    /**
     * Requires the component's layout to contain a McVideoView with id video_view, since the !!
     * throws otherwise. The view is registered before any listener is attached, so host pause and
     * release cover it.
     */
    private fun createBrightcoveView(data: BrightcoveVideoArticleContent): View {
        return BrightcoveContentViewComponent(context).apply {
            findViewById<McVideoView>(R.id.video_view)!!.let { videoView ->
                brightcoveVideoViews += videoView

                bindContent(data, userHasPremium)
                premiumVideoClicked = { videoId, videoTitle, videoUrl ->
                    sendCallback(
                        ArticleContentCallbackType.PREMIUM_VIDEO,
                        mapOf("video_id" to videoId, "video_title" to videoTitle, "video_url" to videoUrl)
                    )
                }

                // Starting this player calls pauseAllVideos, which marks the previous playingView
                // as host-paused and pauses the other players; the "didPlay" handler then clears
                // that mark and records this view.
                videoView.eventEmitter.on("play") {
                    sendCallback(ArticleContentCallbackType.VIDEO_STARTS_PLAYING, mapOf())
                    pauseAllVideos()
                    sendCallback(
                        ArticleContentCallbackType.VIDEO_EVENT_LOG,
                        mapOf(
                            "action" to "play",
                            "video_id" to data.videoId,
                            "platform" to "brightcove"
                        )
                    )
                }
                videoView.eventEmitter.on("captionsDialogOk") {
                    videoView.restoreCaptioning()
                }
                // Clearing hostPausedView here stops a stale mark from pauseAllVideos from
                // swallowing a later pause of the previously marked player.
                videoView.eventEmitter.on("didPlay") {
                    hostPausedView = null
                    playingView = videoView
                }
                // The pause log is skipped when the event's playheadPosition equals -1; the
                // tracking update in forgetVideoView runs in either case.
                videoView.eventEmitter.on("pause") {
                    forgetVideoView(videoView)
                    if (it.properties["playheadPosition"] != -1) {
                        sendCallback(
                            ArticleContentCallbackType.VIDEO_EVENT_LOG,
                            mapOf(
                                "action" to "pause",
                                "video_id" to data.videoId,
                                "platform" to "brightcove"
                            )
                        )
                    }
                }
                // The callback's argument is forwarded to the host as orientation_change.
                videoView.initFullScreenVideo {
                    sendCallback(ArticleContentCallbackType.ORIENTATION_CHANGE, mapOf("orientation_change" to it))
                }
                // On SDK N and lower, the layout's own orientation is also switched to horizontal
                // while full screen and back to vertical on exit.
                videoView.eventEmitter.on("enterFullScreen") {
                    videoView.enterFullScreen()
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                        this@ArticleContentLayout.orientation = LinearLayout.HORIZONTAL
                    }
                }
                videoView.eventEmitter.on("exitFullScreen") {
                    videoView.exitFullScreen()
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                        this@ArticleContentLayout.orientation = LinearLayout.VERTICAL
                    }
                }

                // Events for which videoProgress returns null send nothing; otherwise the pair
                // supplies the video id and the progress value.
                videoView.eventEmitter.on("progress") { event ->
                    videoProgress(event)?.let { videoProgress ->
                        sendCallback(
                            ArticleContentCallbackType.VIDEO_PROGRESS_LOG,
                            mapOf("video_id" to videoProgress.first, "progress" to videoProgress.second, "platform" to "brightcove")
                        )
                    }
                }
                // Completion reports progress 100 and then a stop event, both only when videoIdOf
                // finds an id.
                videoView.eventEmitter.on("completed") { event ->
                    videoIdOf(event)?.let { videoId ->
                        sendCallback(
                            ArticleContentCallbackType.VIDEO_PROGRESS_LOG,
                            mapOf("video_id" to videoId, "progress" to 100, "platform" to "brightcove")
                        )
                        sendCallback(
                            ArticleContentCallbackType.VIDEO_EVENT_LOG,
                            mapOf("action" to "stop", "video_id" to videoId, "platform" to "brightcove")
                        )
                    }
                }
            }
        }
    }

    /**
     * Players with no current video, or that are not playing, are skipped, so pause is sent only
     * to loaded, playing players.
     */
    private fun pauseBrightcoveVideos() {
        brightcoveVideoViews.filter {
            it.currentVideo != null && it.isPlaying
        }.forEach {
            it.pause()
        }
    }

    /**
     * Every outgoing event passes through here: the type and data map are wrapped in an
     * ArticleContentCallback and handed directly to the current listener.
     */
    private fun sendCallback(callbackType: ArticleContentCallbackType, dataMap: Map<String, Any?>) {
        articleContentLayoutListener(ArticleContentCallback(callbackType, dataMap as Map<String, Any>))
    }

    /**
     * The image preview takes priority over the title, so with both present only the image is
     * shown.
     */
    private fun createCitizensView(data: CitizensArticleContent): View? = when {
        data.previewImageUrl.isNotEmpty() -> createCitizensImageView(data)
        data.title.isNotEmpty() -> createCitizensTitleView(data)
        else -> null
    }

    /**
     * Clicks send CITIZENS_TITLE, which lets the host tell title taps from image taps (CITIZENS).
     */
    private fun createCitizensTitleView(data: CitizensArticleContent): View {
        return createHtmlTextView().underline().apply {
            setText(data.title)
            setOnClickListener {
                sendCitizensCallback(ArticleContentCallbackType.CITIZENS_TITLE, data.id, data.previewUrl)
            }
        }
    }

    /**
     * The placeholder variant is chosen from the theme at build time; a later setThemeType does
     * not change it.
     */
    private fun createCitizensImageView(data: CitizensArticleContent): View {
        val placeholderDrawableId = when (themeType) {
            HtmlThemeType.DARK -> R.drawable.citizens_placeholder_dark
            else -> R.drawable.citizens_placeholder_light
        }

        return ShapeableImageView(context).apply {
            adjustViewBounds = true
            // Shares its corner radius with picture views through article_media_corner_radius.
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(
                    resources.getDimension(R.dimen.article_media_corner_radius)
                ).build()
            loadImage(
                context,
                data.previewImageUrl,
                context.getDrawableCompat(placeholderDrawableId),
                false,
                requestOptionsInput = RequestOptions().fitCenter()
            )
            setOnClickListener {
                sendCitizensCallback(ArticleContentCallbackType.CITIZENS, data.id, data.previewUrl)
            }
        }
    }

    /**
     * Both Citizens click paths send the same keys, and either value may be null.
     */
    private fun sendCitizensCallback(callbackType: ArticleContentCallbackType, widgetId: String?, url: String?) {
        sendCallback(
            callbackType,
            mapOf("widget_id" to widgetId, "citizens_url" to url)
        )
    }

    /**
     * Built with the ArticleHtmlTextView style theme and then given every stored styling value, so
     * text created after a setter call matches the text that setter already updated.
     */
    private fun createHtmlTextView(): HtmlTextView {
        return HtmlTextView(ContextThemeWrapper(context, R.style.ArticleHtmlTextView)).apply {
            // Bottom padding only, which separates consecutive text blocks.
            setPadding(0, 0, 0, resources.getDimension(R.dimen.article_text_bottom_padding).toInt())
            setOrderedListNumberColor(this@ArticleContentLayout.orderedListNumberColor)
            setUnorderedListDrawable(this@ArticleContentLayout.unorderedListDrawable)
            setThemeType(this@ArticleContentLayout.themeType)
            setTextColor(textColor)
            setLinkTextColor(hyperlinkColor)
        }
    }

    /**
     * The bound link handler forwards the value it receives as author_url.
     */
    private fun createInstagramView(data: InstagramArticleContent): View {
        return InstagramViewComponent(context).apply {
            bind(data) {
                sendCallback(ArticleContentCallbackType.INSTAGRAM_LINK, mapOf("author_url" to it))
            }
        }
    }

    /**
     * Returns null, so nothing is added, when fixtureItem is missing. The first handler sends the
     * fixture's team id. The second sends only when reportGuid is present, together with the
     * fixture's page title.
     */
    private fun createLastResultView(data: LastResultArticleContent): LastResultViewComponent? {
        val fixtureItemViewModel = data.fixtureItem ?: return null

        return LastResultViewComponent(context).apply {
            bind(
                data,
                {
                    sendCallback(ArticleContentCallbackType.RESULTS, mapOf("team_id" to fixtureItemViewModel.teamTypeId))
                },
                {
                    data.reportGuid?.let { reportGuid ->
                        sendCallback(
                            ArticleContentCallbackType.LAST_RESULT_BUTTON, mapOf(
                                "last_result" to reportGuid,
                                "destination" to fixtureItemViewModel.pageTitle
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Also returns null without a fixture item. The first handler sends the team id for FIXTURES;
     * the second sends the button text and fixture chosen by buttonTextAndFixture.
     */
    private fun createNextFixtureView(data: NextFixtureArticleContent): NextFixtureViewComponent? {
        val fixtureItemViewModel = data.fixtureItem ?: return null

        return NextFixtureViewComponent(context).apply {
            bind(
                data,
                {
                    sendCallback(ArticleContentCallbackType.FIXTURES, mapOf("team_id" to fixtureItemViewModel.teamTypeId))
                },
                {
                    buttonTextAndFixture(data).let { (button, fixture) ->
                        sendCallback(
                            ArticleContentCallbackType.NEXT_FIXTURE, mapOf(
                                "button_text" to button,
                                "fixture" to fixture
                            )
                        )
                    }
                })
        }
    }

    /**
     * A game in progress takes priority over button content. Example: isGameInProgress true with
     * buttonContent "Buy" gives the in-progress string and the fixture; false with empty
     * buttonContent gives (null, null), which is still sent.
     */
    private fun buttonTextAndFixture(data: NextFixtureArticleContent): Pair<String?, FixtureItemViewModel?> {
        return when {
            data.isGameInProgress -> Pair(
                context.getString(R.string.next_fixture_game_in_progress),
                data.fixtureItem
            )
            data.buttonContent.isNotEmpty() -> Pair(data.buttonContent, data.fixtureItem)
            else -> Pair(null, null)
        }
    }

    /**
     * No placeholder is passed, unlike the Citizens image.
     */
    private fun createPictureView(data: PictureArticleContent): View {
        return ShapeableImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.MATRIX
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(resources.getDimension(R.dimen.article_media_corner_radius))
                .build()
            loadImage(context, data.url, null, false, requestOptionsInput = RequestOptions().fitCenter())
        }
    }

    /**
     * Link taps send LINK with the URL and the link text; onTagClicked messages are sent as
     * LINK_ERROR.
     */
    private fun createRichTextView(data: RichTextArticleContent): View {
        return createHtmlTextView().apply {
            setLinkTextColor(hyperlinkColor)
            setOnLinkClickListener(object : HtmlTextView.OnLinkClickListener {
                override fun onLinkClicked(link: String, linkText: String) {
                    sendCallback(
                        ArticleContentCallbackType.LINK,
                        mapOf(
                            "link_url" to link,
                            "link_text" to linkText
                        )
                    )
                }

                override fun onTagClicked(message: String) {
                    sendCallback(
                        ArticleContentCallbackType.LINK_ERROR,
                        mapOf("link_error" to message)
                    )
                }
            })
            // The HTML is applied on a later pass of the view's message queue, so it runs after
            // setContent returns rather than inside its loop; the image getter is tied to this
            // view.
            post {
                applyHtml(data.text, HtmlHttpImageGetter(this, null, true))
            }
        }
    }

    /**
     * The table type and data are handed to CityTableLayout unchanged.
     */
    private fun createTabularDataView(data: TabularDataArticleContent): View {
        return CityTableLayout(context).apply {
            showTable(data.type, data.data)
        }
    }

    /**
     * Inflated with this layout as parent but not attached; setContent adds the root. Any row
     * click sends the team and league ids of the whole table, whichever item was clicked.
     */
    private fun createLeagueTableBinding(data: TableArticleContent): ItemEmbeddedTableBinding {
        return ItemEmbeddedTableBinding.inflate(LayoutInflater.from(context), this, false).apply {
            leagueTable = data.table
            listener = object : IListItemClickListener {
                override fun onItemClick(listItem: ListItemViewModel) {
                    sendCallback(
                        ArticleContentCallbackType.TABLES,
                        mapOf(
                            "team_id" to data.table.teamId,
                            "league_id" to data.table.leagueId
                        )
                    )
                }
            }

            // Replaces the container's params with wrap-content in both directions.
            tableContainer.layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * videoDuration is shared by the listener callbacks below. It stays 0 until onVideoDuration
     * reports, and no progress is sent while it is 0.
     */
    private fun createYouTubeContentView(data: YouTubeArticleContent): View {
        var videoDuration = 0

        return FrameLayout(context).apply {
            val youtubePlayerView = YouTubePlayerView(context).apply {
                addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        super.onReady(youTubePlayer)

                        // cueVideo loads the video without starting it, so nothing plays until the
                        // user or resumeVideo starts it.
                        youTubePlayer.cueVideo(data.videoId, 0f)
                    }

                    override fun onError(
                        youTubePlayer: YouTubePlayer,
                        error: PlayerError
                    ) {
                        super.onError(youTubePlayer, error)
                        McLog.instance.logError("YouTubePlayer error: $error")
                    }
                    override fun onStateChange(
                        youTubePlayer: YouTubePlayer,
                        state: PlayerState
                    ) {
                        super.onStateChange(youTubePlayer, state)

                        when (state) {
                            // this@apply is the YouTubePlayerView, not the outer FrameLayout, so
                            // resumeVideo's type check matches it. This handler pauses only
                            // Brightcove players, not other YouTube players.
                            PlayerState.PLAYING -> {
                                hostPausedView = null
                                playingView = this@apply
                                sendCallback(ArticleContentCallbackType.VIDEO_STARTS_PLAYING, mapOf())
                                pauseBrightcoveVideos()
                                sendCallback(
                                    ArticleContentCallbackType.VIDEO_EVENT_LOG,
                                    mapOf(
                                        "action" to "play",
                                        "video_id" to data.videoId,
                                        "platform" to "youtube"
                                    )
                                )
                            }
                            // Goes through forgetVideoView, so a pause caused by pauseAllVideos
                            // keeps this view tracked.
                            PlayerState.PAUSED -> {
                                forgetVideoView(this@apply)
                                sendCallback(
                                    ArticleContentCallbackType.VIDEO_EVENT_LOG,
                                    mapOf(
                                        "action" to "pause",
                                        "video_id" to data.videoId,
                                        "platform" to "youtube"
                                    )
                                )
                            }

                            // Completion here logs only progress 100, with no stop event.
                            PlayerState.ENDED -> sendCallback(
                                ArticleContentCallbackType.VIDEO_PROGRESS_LOG,
                                mapOf("video_id" to data.videoId, "progress" to 100, "platform" to "youtube")
                            )
                            else -> Unit
                        }
                    }

                    override fun onVideoDuration(
                        youTubePlayer: YouTubePlayer,
                        duration: Float
                    ) {
                        super.onVideoDuration(youTubePlayer, duration)
                        // Fractional seconds are truncated; for example, 212.8 becomes 212.
                        videoDuration = duration.toInt()
                    }

                    override fun onCurrentSecond(
                        youTubePlayer: YouTubePlayer,
                        second: Float
                    ) {
                        super.onCurrentSecond(youTubePlayer, second)

                        // Both values reach percentOf as whole seconds. Example: a duration of
                        // 212.8 is stored as 212, and a second of 53.6 is sent as 53 with duration
                        // 212.
                        if (videoDuration > 0 && second > 0f) {
                            sendCallback(ArticleContentCallbackType.VIDEO_PROGRESS_LOG, mapOf(
                                "video_id" to data.videoId,
                                "progress" to second.toInt().percentOf(videoDuration),
                                "platform" to "youtube"
                            ))
                        }
                    }
                })
            }

            // youTubeFullScreenHelper is read when the view is built, so it must be set before
            // setContent. Without it, no full-screen listener is added.
            youTubeFullScreenHelper?.let { helper ->
                youtubePlayerView.addFullScreenListener(object : YouTubePlayerFullScreenListener {
                    override fun onYouTubePlayerEnterFullScreen() {
                        helper.enterFullScreen(youtubePlayerView)
                    }

                    override fun onYouTubePlayerExitFullScreen() {
                        helper.exitFullScreen(youtubePlayerView)
                    }
                })
            } // youtubeplayer core 11 has no built-in UI controller, so there is no full-screen button to hide

            // Registered so pauseAllVideos, resumeVideo and releaseVideos can reach it; the
            // full-width params give it no side margins.
            youTubePlayerViews += youtubePlayerView
            addView(youtubePlayerView, createLayoutParams(true))
        }
    }

    /**
     * The play call waits until the player is ready, through the library's callback.
     */
    private fun playYouTubeVideo(view: YouTubePlayerView) {
        view.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.play()
            }
        })
    }

    /**
     * One callback instance is shared by all players, and each pause runs once that player is
     * ready.
     */
    private fun pauseYouTubeVideos() {
        val youtubeVideoCallback = object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.pause()
            }
        }

        youTubePlayerViews.forEach { youtubeVideo ->
            youtubeVideo.getYouTubePlayerWhenReady(youtubeVideoCallback)
        }
    }

    /**
     * Inflated attached to this layout, so it lands right after the media view added just before
     * it; blank or null text adds nothing. The color is a resource id chosen from the theme at
     * build time.
     */
    private fun addSubtitle(subtitle: String?) {
        subtitle?.nullIfBlank()?.let { subtitleText ->
            ItemEmbeddedMediaSubtitleBinding.inflate(LayoutInflater.from(context), this, true).apply {
                this.subtitle = subtitleText
                this.textColor = when (themeType) {
                    HtmlThemeType.DARK -> R.color.media_subtitle_dark
                    else -> R.color.media_subtitle_light
                }
            }
        }
    }
}
