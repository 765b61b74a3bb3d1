/*
 * Shows a match report article: when article details arrive they go to the view model, its loading
 * flag drives a loading overlay, and the action button opens the match day screen for the bound
 * fixture. Error messages from the view model are logged and shown in a dialog whose confirmation
 * closes the host activity.
 */
package com.valberex.mancityapp.android.news.category.matchreport

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.news.R as NewsResources
import com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragment
import com.valberex.mancityapp.android.news.databinding.FragmentNewsDetailsMatchReportBinding
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.ui.extensions.bindStatusBarInsetsHeight
import com.cyralin.ui.extensions.bindSystemBarsInsets
import com.cyralin.ui.util.DialogUtil
import com.cyralin.ui.util.defaultBackgroundColor
import com.cyralin.ui.util.finishWithTransition
import com.cyralin.ui.util.removeLoadingView
import com.cyralin.ui.util.showLoadingView
import com.cyralin.ui.util.startActivityByName

@ScreenName(contentType = ScreenContentType.NEWS, pageTitle = "")
class NewsDetailsMatchReportFragment : NewsDetailsCommonFragment() {

    protected val binding: FragmentNewsDetailsMatchReportBinding by bindingDelegate(
        NewsResources.layout.fragment_news_details_match_report
    )

    override val viewModel: NewsDetailsMatchReportFragmentViewModel by viewModels()

    override fun bindViews() {
        // Observed with the view lifecycle, so overlay updates stop once the view is destroyed.
        viewModel.loadingLive.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding.coordinatorLayout.showLoadingView(defaultBackgroundColor)
            } else {
                binding.coordinatorLayout.removeLoadingView()
            }
        }

        binding.actionButton.setOnClickListener { view ->
            val trackedAction = (view as Button).text.toString()
            // With no fixture bound yet the title falls back to an empty string, so the label is
            // just "_commentary"; a fixture titled "X" gives "X_commentary".
            viewModel.selectedFixture?.pageTitle.orEmpty().let { matchName ->
                viewModel.trackButton(trackedAction, "${matchName}_commentary")
            }

            // Navigation needs a fixture set by bindArticle; before that, or when the article
            // lacked game details, a click only records tracking.
            viewModel.selectedFixture?.let { fixture ->
                startActivityByName(
                    "MatchDayActivity",
                    "extra_fixture_item" to fixture
                )
            }
        }

        // Each emitted article is passed on with a non-null assertion, so a null emission throws
        // here instead of reaching the view model.
        detailsLiveData.observe(viewLifecycleOwner) { details ->
            viewModel.bindArticle(details!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so there is one observer per fragment
        // instance and it survives view recreation.
        viewModel.contentEvents.observe(this) { error ->
            McLog.logError(error)
            DialogUtil.showMessageDialog(
                context = context,
                messageResId = NewsResources.string.match_report_error_message
            ) {
                // Confirming the dialog finishes the whole host activity, not just this fragment.
                requireActivity().finishWithTransition()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay takes only the status bar inset, while the report layout takes all system
        // bar insets.
        bindStatusBarInsetsHeight(binding.overlayView)
        bindSystemBarsInsets(binding.reportLayout)
    }
}
