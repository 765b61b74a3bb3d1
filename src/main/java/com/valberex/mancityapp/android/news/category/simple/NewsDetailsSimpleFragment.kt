/*
 * Shows a news article on the shared details base: the inherited detailsLiveData is forwarded to
 * this fragment's view model through bindArticle, and the view model's loading flag toggles a
 * loading view over the coordinator layout. Window insets are applied once the view exists.
 */
package com.valberex.mancityapp.android.news.category.simple

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.valberex.mancityapp.android.news.R
import com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragment
import com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragmentViewModel
import com.valberex.mancityapp.android.news.databinding.FragmentNewsDetailsSimpleBinding
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.ui.extensions.bindStatusBarInsetsHeight
import com.cyralin.ui.extensions.bindSystemBarsInsets
import com.cyralin.ui.util.defaultBackgroundColor
import com.cyralin.ui.util.removeLoadingView
import com.cyralin.ui.util.showLoadingView

/**
 * Simple news details screen.
 */
@ScreenName(contentType = ScreenContentType.NEWS, pageTitle = "")
class NewsDetailsSimpleFragment : NewsDetailsCommonFragment() {

    protected val binding by bindingDelegate<FragmentNewsDetailsSimpleBinding>(R.layout.fragment_news_details_simple)
    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * and is not shared with other screens.
     */
    override val viewModel: NewsDetailsCommonFragmentViewModel by viewModels()

    override fun bindViews() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so binding
        // is not read after that.
        viewModel.loadingLive.observe(viewLifecycleOwner) { isLoading ->
            val coordinatorLayout = binding.coordinatorLayout
            when {
                isLoading -> coordinatorLayout.showLoadingView(defaultBackgroundColor)
                else -> coordinatorLayout.removeLoadingView()
            }
        }

        detailsLiveData.observe(viewLifecycleOwner) { sealedType ->
            viewModel.bindArticle(sealedType)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay only takes the status bar height, while the content layout takes insets for
        // all system bars.
        bindStatusBarInsetsHeight(binding.overlayView)
        bindSystemBarsInsets(binding.contentLayout)
    }
}
