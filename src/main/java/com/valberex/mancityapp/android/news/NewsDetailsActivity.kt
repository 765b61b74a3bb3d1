/*
 * Shows one news article on its own screen. The article arrives either as a parcelled list item or
 * as deep-link extras naming an id or URL. The view model loads it, and the loaded details decide
 * which fragment subclass renders it. onCreate only inflates the binding and registers back
 * handling; loading starts in onPostCreate, after the observers are attached, so the first details
 * or error result reaches them. A missing input, an unknown article type or a load error each end
 * in a message dialog that closes the activity.
 */
package com.valberex.mancityapp.android.news

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.article.ArticleDetails
import com.valberex.mancityapp.android.modelui.article.ArticleItemViewModel
import com.valberex.mancityapp.android.modelui.article.ArticleType
import com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragment
import com.valberex.mancityapp.android.news.category.galleryspecial.NewsDetailsGallerySpecialFragment
import com.valberex.mancityapp.android.news.category.matchpreview.NewsDetailsMatchPreviewFragment
import com.valberex.mancityapp.android.news.category.matchreport.NewsDetailsMatchReportFragment
import com.valberex.mancityapp.android.news.category.simple.NewsDetailsSimpleFragment
import com.valberex.mancityapp.android.news.databinding.ActivityNewsDetailsBinding
import com.valberex.mancityapp.android.news.viewmodel.NewsDetailsActivityViewModel
import com.valberex.mancityapp.android.repository.deeplink.DeepLinkHelper
import com.cyralin.base.analytics.AnalyticsActivity
import com.cyralin.ui.util.DialogUtil
import com.cyralin.ui.util.addFragment
import com.cyralin.ui.util.finishWithTransition
import com.cyralin.ui.util.navigateToMainActivity
import com.cyralin.ui.util.replaceFragment

class NewsDetailsActivity : AnalyticsActivity() {

    private val viewModelLazy by viewModels<NewsDetailsActivityViewModel>()

    /**
     * Holds the fragment chosen by showArticle; it stays null until details arrive, after an
     * unknown type, and after onDestroy.
     */
    private var fragment: NewsDetailsCommonFragment? = null

    override val viewModel: NewsDetailsActivityViewModel get() = viewModelLazy

    private lateinit var binding: ActivityNewsDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so the layout itself has to handle insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        initBinding()
        setContentView(binding.root)
        registerBackCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
        fragment = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that resolveIntent, run again after recreate, reads the
        // new article instead of the old one.
        setIntent(intent)
        fragment?.let { addFragment(it) }
        recreate()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        observeViewModel()
        resolveIntent()
        viewModel.captureScreenName()
        // When a deep-link source is present, it overrides the screen name captured just before
        // and also sets the default destination.
        DeepLinkHelper.getArticleSource(intent)?.let {
            viewModel.screenName = it
            viewModel.setDefaultDestination(it)
        }
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When this activity is alone in its task, for example after a deep link, back
                // opens the main activity instead of leaving the task.
                if (isTaskRoot) {
                    viewModel.logNavigationBackEvent("home")
                    this@NewsDetailsActivity.navigateToMainActivity()
                } else {
                    // Disables this callback before re-dispatching, so the dispatcher falls
                    // through to the default behaviour instead of calling this callback again.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    private fun observeViewModel() {
        viewModel.details.observe(this) { onDetailsLoaded(it) }
        viewModel.errorEvent.observe(this) { onErrorMessage(it) }
    }

    private fun onDetailsLoaded(details: ArticleDetails) {
        showArticle(details)
    }

    private fun onErrorMessage(msg: String) {
        McLog.logError(msg)
        showErrorAndExit()
    }

    private fun showArticle(details: ArticleDetails) {
        // Maps the article type to its renderer; any other type shows the error dialog and leaves
        // fragment null, so nothing is replaced.
        fragment = when (details.articleType) {
            ArticleType.STANDARD_ARTICLE -> NewsDetailsSimpleFragment()
            ArticleType.MATCH_REPORT -> NewsDetailsMatchReportFragment()
            ArticleType.MATCH_PREVIEW -> NewsDetailsMatchPreviewFragment()
            ArticleType.GALLERY -> NewsDetailsGallerySpecialFragment()
            else -> {
                showErrorAndExit()
                McLog.logError("Incorrect article type in News Details! Type: ${details.articleType}")
                null
            }
        }

        fragment?.let {
            it.setNewsDetails(details)
            replaceFragment(
                it,
                R.id.fragment_container
            )
        }
    }

    private fun resolveIntent() {
        McLog.logDebug("NewsDetailsActivity resolving intent, extras: ${intent?.extras}")

        // Deep-link extras take precedence; the parcelled list item is read only when they are
        // absent.
        DeepLinkHelper.getDeepLinkExtras(intent)?.let {
            loadFromDeepLink(it)
        } ?: run {
            // The typed getParcelableExtra exists from API 33; older versions use the deprecated
            // untyped call with a safe cast, so a value of the wrong type yields null.
            val newsItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("extra_news_item", ArticleItemViewModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("extra_news_item") as? ArticleItemViewModel
            }
            // A missing or mistyped item shows the error dialog instead of loading.
            newsItem?.let { viewModel.openArticle(it) } ?: showErrorAndExit()
        }
    }

    private fun loadFromDeepLink(bundle: Bundle) {
        // The screen name is locked only when the deep link carries a non-empty article source; a
        // null or empty source leaves it unlocked.
        viewModel.screenNameLocked = (bundle.getString("deep_link_extra_article_source").isNullOrEmpty().not())
        val language = bundle.getString("deep_link_extra_article_language")

        // An id wins over a URL, and the language, which may be null, is passed on in both cases;
        // with neither extra the error dialog is shown.
        bundle.getString("extra_news_id")?.let {
            viewModel.loadNewsById(newsId = it, language = language)
        } ?: bundle.getString("extra_news_url")?.let {
            viewModel.loadNewsByUrl(newsUrl = it, language = language)
        } ?: run {
            McLog.logInfo("No EXTRA_NEWS found in DEEP_LINK_EXTRAS! bundle: $bundle")
            showErrorAndExit()
        }
    }

    private fun initBinding() {
        binding = ActivityNewsDetailsBinding.inflate(layoutInflater).also {
            // Giving the binding the view model and this lifecycle owner lets LiveData expressions
            // in the layout update while the activity is active.
            it.setViewModel(viewModel)
            it.lifecycleOwner = this
        }
    }

    private fun showErrorAndExit() {
        // The activity closes only when the dialog's callback runs, so the user sees the message
        // first.
        DialogUtil.showMessageDialog(this, R.string.news_details_load_error) {
            closeActivity(this)
        }
    }

    private fun closeActivity(activity: NewsDetailsActivity) {
        activity.finishWithTransition()
    }
}
