/*
 * Supplies the subscription info shown with the video placeholder. It serves the JSON copy cached
 * in preferences, and fetches from the remote provider only when the stored update time is over a
 * day old. When nothing valid is cached, it falls back to defaults built from string resources. A
 * successful remote fetch is written back to preferences only when it differs from what is cached
 * at that moment.
 */
package com.cyralin.cityzens.common.placeholder

import android.content.Context
import android.text.format.DateUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.modelui.cityzens.SubscriptionInfo
import com.valberex.mancityapp.android.preference.McCityzensPreferences
import com.valberex.mancityapp.android.repository.provider.cityzens.PremiumSubscriptionDataProvider
import com.cyralin.cityzens.common.R
import com.cyralin.utils.isOlderThan
import io.reactivex.Single
import java.util.Date

class VideoPlaceholderContentManager(
    private val context: Context,
    private val preferences: McCityzensPreferences,
    private val gson: Gson,
    private val subscriptionDataProvider: PremiumSubscriptionDataProvider
) {

    fun getSubscriptionInfoFromPreferences(): SubscriptionInfo =
        getCachedOrDefaultInfo().also {
            McLog.instance.logDebug("Loading VideoPlaceholderContent from shared preferences")
        }

    /**
     * When no update is due, the cached or default value is wrapped at once. Otherwise the remote
     * Single is returned and runs only when subscribed.
     */
    fun getSubscriptionInfo(): Single<SubscriptionInfo> = when (isUpdateDue(getLastUpdateTime())) {
        false -> Single.just(getCachedOrDefaultInfo())
        true -> fetchRemoteSubscriptionInfo()
    }

    private fun fetchRemoteSubscriptionInfo(): Single<SubscriptionInfo> =
        subscriptionDataProvider
            .fetchSubscriptionInfo()
            .doOnSuccess(::onRemoteInfoLoaded)

    /**
     * Missing JSON and unparseable JSON both yield this default. Fields without a resource default
     * are left as empty strings or an empty list.
     */
    private fun getCachedOrDefaultInfo(): SubscriptionInfo =
        (preferences.getVideoPlaceholderContent()?.let(::parseSubscriptionInfo) ?: SubscriptionInfo(
            "",
            context.getString(R.string.default_subscription_full_title),
            emptyList(),
            "",
            context.getString(R.string.default_accent_color),
            context.getString(R.string.default_video_placeholder_url)
        ))

    private fun onRemoteInfoLoaded(info: SubscriptionInfo) {
        McLog.instance.logDebug("Loaded VideoPlaceholderContent from web endpoint")
        // Compares against the parsed cache, or the default when nothing is cached, using
        // SubscriptionInfo equality, so unchanged data skips the write.
        if (info != getCachedOrDefaultInfo()) {
            preferences.setVideoPlaceholderContent(gson.toJson(info))
            McLog.instance.logDebug("Saved new VideoPlaceholderContent to preferences")
        }
    }

    private fun parseSubscriptionInfo(
        json: String
    ): SubscriptionInfo? {
        return try {
            gson.fromJson(json, SubscriptionInfo::class.java)
        } catch (exception: JsonSyntaxException) {
            McLog.instance.logError("VideoPlaceholderContent parsing error: ${exception.message}")
            null
        }
    }

    private fun isUpdateDue(lastVideoPlaceholderUpdateTime: Date): Boolean {
        // One day is 86,400,000 milliseconds, counted from the timestamp stored in preferences.
        val shouldRefreshAfter = DateUtils.DAY_IN_MILLIS
        val lastUpdate = lastVideoPlaceholderUpdateTime
        return lastUpdate.isOlderThan(shouldRefreshAfter)
    }

    private fun getLastUpdateTime(): Date = preferences.getVideoPlaceholderUpdatedTime()

    companion object
}
