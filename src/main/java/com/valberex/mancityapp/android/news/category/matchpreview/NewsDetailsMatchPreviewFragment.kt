/*
 * Shows a match-preview article: each article emitted by detailsLiveData is handed to the view
 * model, which fills the observable fields the layout uses, while the view model's loading state
 * shows or removes a loading overlay. The action button tracks the click and then opens the view
 * model's chosen ticket URL in a browser. Error text posted by the view model is logged and
 * answered with a generic error dialog whose dismissal finishes the hosting activity. Error
 * observation is registered in onCreate, before any view exists, while the other observers are
 * tied to viewLifecycleOwner.
 */
package com.valberex.mancityapp.android.news.category.matchpreview

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.article.ArticleDetails
import com.valberex.mancityapp.android.news.R as NewsR
import com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragment
import com.valberex.mancityapp.android.news.databinding.FragmentNewsDetailsMatchPreviewBinding
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.ui.extensions.bindStatusBarInsetsHeight
import com.cyralin.ui.extensions.bindSystemBarsInsets
import com.cyralin.ui.util.DialogUtil
import com.cyralin.ui.util.defaultBackgroundColor
import com.cyralin.ui.util.finishWithTransition
import com.cyralin.ui.util.openUrlInBrowserFromFragment
import com.cyralin.ui.util.removeLoadingView
import com.cyralin.ui.util.showLoadingView

@ScreenName(contentType = ScreenContentType.NEWS, pageTitle = "")
class NewsDetailsMatchPreviewFragment: NewsDetailsCommonFragment() {

    protected val binding by bindingDelegate<FragmentNewsDetailsMatchPreviewBinding>(NewsR.layout.fragment_news_details_match_preview)
    override val viewModel by viewModels<NewsDetailsMatchPreviewFragmentViewModel>()

    override fun bindViews() {
        viewModel.loadingLive.observe(viewLifecycleOwner) { onLoadingStateChanged(it) }
        binding.contentBinding.actionButton.setOnClickListener { onShareClick(it) }
        // The `!!` throws if the live data ever emits null, so every emission is expected to carry
        // an article.
        detailsLiveData.observe(viewLifecycleOwner) { onArticleLoaded(it!!) }

    }

    private fun onLoadingStateChanged(loading: Boolean) {
        if (loading) {
            binding.coordinator.showLoadingView(defaultBackgroundColor)
        } else {
            binding.coordinator.removeLoadingView()
        }
    }

    private fun onShareClick(v: View) {
        // The button's visible label is tracked with the URL, and an empty string is passed when
        // ticketUrl is null; the cast requires the clicked view to be a TextView.
        viewModel.trackLink((v as TextView).text.toString(), viewModel.ticketUrl ?: "")
        openUrlInBrowserFromFragment(viewModel.ticketUrl)
    }

    private fun onArticleLoaded(article: ArticleDetails) {
        viewModel.bindArticle(article)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment itself as owner, so error events are delivered across view
        // recreation and not only while a view is attached.
        viewModel.contentEvents.observe(this) {
            onErrorMessage(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay is sized to the status bar height, and the content layout is padded for the
        // system bars.
        bindStatusBarInsetsHeight(binding.overlayView)
        bindSystemBarsInsets(binding.contentLayout)
    }

    private fun onErrorMessage(errorMsg: String) {
        McLog.logError(errorMsg)
        // The detailed message is only logged; the user sees the generic error string, and closing
        // the dialog ends the activity.
        DialogUtil.showMessageDialog(context, NewsR.string.errorGeneric,
                dismissCallback = { restartActivity() })
    }

    private fun restartActivity() {
        requireActivity().finishWithTransition()
    }

}
