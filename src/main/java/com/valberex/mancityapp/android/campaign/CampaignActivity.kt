/*
 * Shows a single Campaign, taken from the launching Intent, on a full-screen, edge-to-edge screen
 * with the system bars hidden. onCreate inflates the data binding and hands it this screen's
 * CampaignViewModel. It then reads the campaign extra and subscribes to the view model's close and
 * URL streams. onStart hides the bars again each time the screen starts. A missing or wrongly
 * typed extra logs an error and finishes the activity without loading anything.
 */
package com.valberex.mancityapp.android.campaign

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.valberex.mancityapp.android.databinding.ActivityCampaignBinding
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.campaign.Campaign
import com.cyralin.base.analytics.AnalyticsActivity
import com.cyralin.base.analytics.ScreenContentType
import com.cyralin.base.analytics.ScreenName
import com.cyralin.ui.extensions.bindBottomInsets
import com.cyralin.ui.util.finishWithTransition
import com.cyralin.ui.util.openUrl

@ScreenName(contentType = ScreenContentType.CAMPAIGN, pageTitle = "campaign")
class CampaignActivity : AnalyticsActivity() {

    private lateinit var binding: ActivityCampaignBinding

    override val viewModel: CampaignViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        initBinding()
        setContentView(binding.root)
        bindBottomInsets(binding.rootLayout)
        // Runs after initBinding so that the binding already references the view model when the
        // campaign is published.
        readCampaignFromIntent(intent)
        observeLiveData()
    }

    override fun onStart() {
        super.onStart()
        setupWindowInsets()
    }

    private fun setupWindowInsets() {
        val controller = WindowInsetsControllerCompat(window, binding.rootLayout)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        // With this behaviour, a swipe shows the bars only temporarily instead of restoring them
        // for good.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    private fun observeLiveData() {
        viewModel.closeRequest.observe(this) { closeOnRequest(it) }
        viewModel.urlEvent.observe(this) { openUrl(it) }
    }

    private fun closeOnRequest(request: Boolean) {
        if (request) finishWithTransition()
    }

    private fun readCampaignFromIntent(intent: Intent) {
        // API 33 added a typed overload. Older versions use the untyped call plus a safe cast, so
        // an extra that is some other Parcelable becomes null instead of throwing.
        val campaign = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra_campaign_item", Campaign::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("extra_campaign_item") as? Campaign
        }
        campaign?.also {
            viewModel.loadCampaign(it)
        } ?: run {
            McLog.instance.logError("Campaign activity intent is null! Remember to send Campaign item in extras!")
            finish()
        }
    }

    private fun initBinding() {
        binding = ActivityCampaignBinding.inflate(layoutInflater)
        with(binding) {
            // A lifecycle owner is needed for binding expressions to follow LiveData updates such
            // as campaign.
            lifecycleOwner = this@CampaignActivity
            viewModel = this@CampaignActivity.viewModel
        }
    }
}
