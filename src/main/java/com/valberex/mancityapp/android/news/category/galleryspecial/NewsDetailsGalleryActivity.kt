/*
 * Shows a swipeable image gallery for an article passed in the launch intent, with a share button,
 * a close button and a page indicator. onCreate reads the ArticleDetails extra, hands it to the
 * view model and binds the views. If the extra is missing or the view model has no images, a
 * message dialog appears and the screen finishes once it is confirmed. The view model holds the
 * image list, the analytics fields and the selected page, and the activity forwards page changes,
 * back presses, shares and closes to it.
 */
package com.valberex.mancityapp.android.news.category.galleryspecial

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.valberex.mancityapp.android.media.gallery.GalleryViewPagerAdapter
import com.valberex.mancityapp.android.modelui.article.ArticleDetails
import com.valberex.mancityapp.android.modelui.common.Image
import com.valberex.mancityapp.android.news.R
import com.valberex.mancityapp.android.news.databinding.ActivityNewsDetailsGalleryBinding
import com.cyralin.base.analytics.AnalyticsActivity
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.ui.extensions.applyEdgeToEdgeTheme
import com.cyralin.ui.extensions.bindStatusBarInsetsHeight
import com.cyralin.ui.extensions.bindSystemBarsInsets
import com.cyralin.ui.util.DialogUtil
import com.cyralin.ui.util.finishWithTransition
import com.cyralin.ui.util.shareLink
import com.cyralin.utils.orTrue

@ScreenName(ScreenContentType.PICTURE_SPECIAL, pageTitle = "gallery")
internal class NewsDetailsGalleryActivity : AnalyticsActivity() {
    override val viewModel: NewsDetailsGalleryViewModel by viewModels()

    private lateinit var binding: ActivityNewsDetailsGalleryBinding
    private lateinit var onPageChangeCallback: ViewPager2.OnPageChangeCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeTheme()
        binding = ActivityNewsDetailsGalleryBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        with(binding) {
            bindStatusBarInsetsHeight(toolbar)
            bindSystemBarsInsets(constraintLayout)
        }

        registerBackCallback()

        // On API 33 and above the typed lookup is used; older releases use the deprecated call
        // with a safe cast. Either way, an absent extra or one of another type yields null, and
        // the no-gallery dialog is shown.
        intent.let {
            (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra(
                        "extra_gallery_item",
                        ArticleDetails::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<android.os.Parcelable>(
                        "extra_gallery_item",
                    ) as? ArticleDetails
                }
            )?.let {
                // bindArticle reads viewModel.galleryImages, so the details are given to the view
                // model before binding.
                viewModel.setDetails(it)
                bindArticle(it)
            } ?: showNoGalleryDialog()
        }
    }

    override fun onDestroy() {
        // The callback is only registered once the gallery pager has been set up
        if (::onPageChangeCallback.isInitialized) {
            with(binding) {
                viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
            }
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        with(viewModel) {
            // A page view is tracked only when the title differs from the last one recorded in
            // caption. A first resume tracks the view, and later resumes with the same screenTitle
            // are skipped.
            if (caption != screenTitle) {
                trackPageView()
            }
            setLoading(false)
            caption = screenTitle
        }
    }

    private fun registerBackCallback() {
        this.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(
                true,
            ) {
                // The close is logged, then this callback disables itself before re-dispatching.
                // The next dispatch therefore falls through to the default back handling instead
                // of re-entering this method.
                override fun handleOnBackPressed() {
                    viewModel.logGalleryClosed()
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            },
        )
    }

    private fun setupGalleryPager(gallery: List<Image>) {
        with(binding) {
            viewPager.let {
                GalleryViewPagerAdapter(gallery).let { adapter ->
                    it.adapter = adapter
                    // Keeps one neighbouring page on each side of the current one laid out.
                    it.offscreenPageLimit = 1
                    // Taps on a page toggle the counter overlay, and only in landscape.
                    adapter.clickListener = {
                        toggleFullscreenIfLandscape(this@NewsDetailsGalleryActivity, adapter)
                    }
                }

                // Kept in a field so onDestroy can unregister the same instance.
                onPageChangeCallback =
                    object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            viewModel.onPageSelected(position)
                            super.onPageSelected(position)
                        }
                    }
                it.registerOnPageChangeCallback(onPageChangeCallback)
            }
            indicator.setUpWithViewPager2(viewPager)
        }
    }

    private fun bindArticle(articleDetails: ArticleDetails) {
        val list = viewModel.galleryImages

        with(binding) {
            // The share arrow appears only when a non-empty share URL exists. shareArticle also
            // skips a null URL, but still records the share in the view model.
            arrowNext.isVisible = !articleDetails.shareUrl.isNullOrEmpty()
            arrowNext.setOnClickListener { shareArticle(articleDetails, it) }

            if (list.isEmpty().orTrue()) {
                showNoGalleryDialog()
            } else {
                setupGalleryPager(list)
            }
        }

        // The fixture analytics fields are set only when the article has game details with a
        // fixture item; otherwise they keep whatever the view model already holds.
        viewModel.screenTopic = articleDetails.id
        articleDetails.detailsExtra.gameDetails?.let {
            it.fixtureItem?.let { fixtureItem ->
                viewModel.screenCategory = fixtureItem.id
                viewModel.screenSubCategory = "fixture"
                viewModel.screenDetail = fixtureItem.teamType
            }
        }

        binding.arrowPrevious.setOnClickListener {
            closeGallery(it)
        }
    }

    private fun showNoGalleryDialog() {
        DialogUtil.showMessageDialog(this, R.string.detail_generic_msg_gallery_not_found) {
            finishOnDialogConfirm()
        }
    }

    private fun shareArticle(
        details: ArticleDetails,
        view: View,
    ) {
        viewModel.trackShare()
        details.shareUrl?.let { shareLink(it) }
    }

    private fun closeGallery(view: View) {
        // The close is logged after navigating back, whereas the system back path logs before
        // leaving.
        this.onNavigationBackPressed(true)
        viewModel.logGalleryClosed()
    }

    private fun toggleFullscreenIfLandscape(
        activity: Activity,
        adapter: GalleryViewPagerAdapter,
    ) {
        // In portrait a tap changes nothing. In landscape showCounter flips, and
        // notifyDataSetChanged rebinds every page so each one reflects the new value.
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adapter.showCounter = !adapter.showCounter
            adapter.notifyDataSetChanged()
        }
    }

    private fun finishOnDialogConfirm() {
        finishWithTransition()
    }

    companion object
}
