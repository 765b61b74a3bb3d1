/*
 * Holds the campaign shown by CampaignActivity and exposes close requests and button-action URLs
 * for it. loadCampaign saves the campaign's id in user preferences and then publishes the
 * campaign. The click handlers emit the URL and close signals and report each tap through
 * trackButton.
 */
package com.valberex.mancityapp.android.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.campaign.Campaign
import com.valberex.mancityapp.android.preference.McUserPreferences
import com.cyralin.base.analytics.AnalyticsViewModel
import com.cyralin.utils.liveevent.LiveEvent
import org.koin.core.component.inject

class CampaignViewModel : AnalyticsViewModel() {

    private val userPreferences by inject<McUserPreferences>()

    private val campaignMutable = MutableLiveData<Campaign>()
    val campaign: LiveData<Campaign> = campaignMutable

    private val closeMutable = MutableLiveData<Boolean>()
    val closeRequest: LiveData<Boolean> = closeMutable

    val urlEvent = LiveEvent<String>()

    fun onActionClicked() {
        // The URL is emitted and the tap tracked only when the loaded campaign has a buttonAction.
        // Either way, the screen is asked to close below.
        campaign.value?.buttonAction?.also {
            urlEvent.setValue(it)
            trackButton(campaign.value?.buttonText ?: "", campaign.value?.buttonAction ?: "")
        } ?: run {
            McLog.instance.logDebug("No campaign action found.")
        }
        closeMutable.value = true
    }

    fun onCloseClicked() {
        closeMutable.value = true
        trackButton("close", "home")
    }

    fun loadCampaign(campaign: Campaign) {
        // Saving the id here marks the campaign as last shown as soon as it is loaded, even if it
        // is never clicked.
        userPreferences.lastShownCampaignId = campaign.id
        campaignMutable.value = campaign
    }
}
