/*
 * Shows the shop screen, which pairs a list of shop items with a WebView whose URL comes from the
 * view model. Once the view exists, onViewCreated sets up the list, subscribes to the view model's
 * live data and configures the WebView. Each refresh trigger value loads a URL, and the WebView's
 * page-load callbacks switch the view model's refreshing state on and off. A clicked item is
 * logged as an external URL event and then passed to openUrlFromFragment. Inflation errors and
 * links that no installed app can open are caught here and reported to the user.
 */
package com.valberex.mancityapp.android.shop

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle

import com.valberex.mancityapp.android.analytics.McCrashlytics
import com.valberex.mancityapp.android.analytics.McEventAnalytics
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.shop.ShopCentreItem
import com.valberex.mancityapp.android.shop.adapter.ShopCentreListAdapter
import com.valberex.mancityapp.android.shop.databinding.FragmentShopCentreScreenBinding
import com.valberex.mancityapp.android.shop.viewmodel.ShopCentreViewModel
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.base.binding.BindingFragment
import com.cyralin.ui.extensions.bindStatusBarInsetsHeight
import com.cyralin.ui.extensions.view.WebViewLoaderCallback
import com.cyralin.ui.extensions.view.applyUserAgent
import com.cyralin.ui.extensions.view.configure
import com.cyralin.ui.recyclerview.IRecyclerViewContainer
import com.cyralin.ui.util.DialogUtil
import com.cyralin.ui.util.openUrlFromFragment
import com.cyralin.ui.util.showLongToast

@ScreenName(contentType = ScreenContentType.BUY, pageTitle = "buy")
class ShopCentreFragment : BindingFragment(), IRecyclerViewContainer {

    companion object {
        fun getClassName() = ShopCentreFragment::class.java.name
    }

    val binding: FragmentShopCentreScreenBinding by bindingDelegate(R.layout.fragment_shop_centre_screen)
    override val viewModel by viewModels<ShopCentreViewModel>()

    private fun createAdapter() = ShopCentreListAdapter().apply {
        // Each adapter this builds reports items the user has viewed to trackViewPromotionItem on
        // the view model.
        itemViewedListener = viewModel::trackViewPromotionItem
    }

    /**
     * Lazy, so one callback object is built on first use in setupWebView and reused afterwards.
     */
    private val webViewLoaderCallback by lazy {
        object : WebViewLoaderCallback {
            override fun onPageLoadFailed(url: String?) {
                viewModel.checkNetworkError()
                McLog.logWarning("Error loading WebView url: $url")
            }

            /**
             * A URL the WebView hands off goes to an ACTION_VIEW activity; when no app can take
             * it, a dialog is shown instead of the exception escaping.
             */
            override fun onUrlOverride(url: Uri) {
                try {
                    Intent(Intent.ACTION_VIEW, url).also {
                        startActivity(it)
                    }
                } catch (e: ActivityNotFoundException) {
                    DialogUtil.showMessageDialog(context, R.string.no_app_to_handle_link)
                }
            }

            override fun onPageLoadStarted(url: String?) {
                // A null URL leaves the refreshing state unchanged, both here and in
                // onPageLoadFinished.
                url?.let { viewModel.startRefreshing() }
            }

            override fun onPageLoadFinished(url: String?) {
                url?.let { viewModel.stopRefreshing() }
            }
        }
    }

    private fun observeViewModel() = with(viewModel) {
        // The cast throws ClassCastException if the click event carries anything other than a
        // ShopCentreItem.
        getItemClickEventLive().observe(viewLifecycleOwner) { openShopItem(it as ShopCentreItem) }
        // Both observers use viewLifecycleOwner, so updates stop when the view is destroyed and
        // never reach a stale binding.
        getRefreshTriggerValue().observe(viewLifecycleOwner) { loadShopUrl(it) }
    }

    private fun openShopItem(item: ShopCentreItem) {
        McEventAnalytics.logExternalUrlEvent(item.url)
        openUrlFromFragment(item.url)
    }

    private fun loadShopUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    private fun setupWebView() {
        binding.webView.apply {
            configure(
                true,
                false,
                webViewLoaderCallback
            )
            applyUserAgent()
        }
    }

    fun refreshIfResumed() {
        // Refresh requests that arrive while the fragment is below RESUMED, such as paused or
        // stopped, are dropped rather than queued.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        viewModel.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = try {
        super.onCreateView(inflater, container, savedInstanceState)
    } catch (e: Exception) {
        McLog.logError(
            "Error inflating WebView: ${e.message}"
        )
        McCrashlytics.recordException(e)
        inflater.context.showLongToast(R.string.error_message)
        // Returning null leaves the fragment without a view, so the framework skips onViewCreated
        // and none of the setup below runs.
        null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindStatusBarInsetsHeight(binding.statusView)
        setupRecyclerView(
            viewLifecycleOwner,
            binding.recyclerBinding,
            viewModel,
            createAdapter()
        )
        observeViewModel()
        setupWebView()
    }
}
