/*
 * Shows a picture-special news article. Loading state from the view model lays a loading view over
 * the coordinator or removes it. Each article from detailsLiveData is first stored in the view
 * model, then used to show or hide the gallery icon and content frame. When the article has
 * gallery content, a click opens the stored article in a full-screen gallery activity and logs the
 * button press. Insets are bound only after the base onViewCreated has run.
 */
package com.valberex.mancityapp.android.news.category.galleryspecial

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.valberex.mancityapp.android.modelui.article.ArticleDetails
import com.valberex.mancityapp.android.modelui.article.GalleryArticleContent
import com.valberex.mancityapp.android.news.R as NewsResources
import com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragment
import com.valberex.mancityapp.android.news.databinding.FragmentNewsDetailsGallerySpecialBinding
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.ui.extensions.bindBottomInsets
import com.cyralin.ui.extensions.bindStatusBarInsetsHeight
import com.cyralin.ui.util.Internals
import com.cyralin.ui.util.applySlideTransition
import com.cyralin.ui.util.defaultBackgroundColor
import com.cyralin.ui.util.isResumed
import com.cyralin.ui.util.removeLoadingView
import com.cyralin.ui.util.showLoadingView

@ScreenName(contentType = ScreenContentType.PICTURE_SPECIAL, pageTitle = "")
internal class NewsDetailsGallerySpecialFragment :
    NewsDetailsCommonFragment() {

    protected val binding: FragmentNewsDetailsGallerySpecialBinding by bindingDelegate(NewsResources.layout.fragment_news_details_gallery_special)
    override val viewModel: NewsDetailsGallerySpecialFragmentViewModel by viewModels()

    override fun bindViews() {
        viewModel.loadingLive.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding.coordinator.showLoadingView(defaultBackgroundColor)
            } else {
                binding.coordinator.removeLoadingView()
            }
        }
        // bindArticle stores the article in the view model before the click listener is attached,
        // so a later click reads this article.
        detailsLiveData.observe(viewLifecycleOwner) { details ->
            viewModel.bindArticle(details)
            updateGalleryVisibility(details)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindStatusBarInsetsHeight(binding.overlayView)
        bindBottomInsets(binding.contentLayout)
    }

    private fun updateGalleryVisibility(galleryDetails: ArticleDetails) {
        // True as soon as any content item is a GalleryArticleContent; an empty contentList hides
        // both the icon and the frame.
        val galleryItemVisible = galleryDetails.contentList.filterIsInstance<GalleryArticleContent>().isNotEmpty()
        binding.topBarBinding.galleryIcon.visibility =
            if (galleryItemVisible) View.VISIBLE
            else View.GONE
        binding.contentFrame.visibility =
            if (galleryItemVisible) View.VISIBLE
            else View.GONE
        // The listener is set only while gallery content exists, so it is attached again for each
        // new article that has a gallery.
        if (galleryItemVisible) {
            binding.setClickListener(View.OnClickListener {
                // open gallery as full screen (new screen)
                viewModel.newsDetails?.let { galleryItem ->
                    val activity = requireActivity()
                    // The launch is skipped unless the activity reports it is resumed; tracking
                    // still happens.
                    if (activity.isResumed) {
                        Internals.startActivity(
                            activity,
                            NewsDetailsGalleryActivity::class.java,
                            "extra_gallery_item" to galleryItem
                        )
                        // Applied right after starting the activity so the slide covers that
                        // screen change.
                        activity.applySlideTransition()
                    }
                }
                // Runs on every click, whether or not the gallery actually opened.
                viewModel.trackButton(getString(NewsResources.string.news_gallery_title), "gallery")
            })
        }
    }
}
