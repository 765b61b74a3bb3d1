/*
 * Shares one Ably channel among several callers identified by subscriber id and turns its messages
 * into local broadcasts. The first successful subscribe attaches a single listener. That listener
 * routes commentary messages to a "Commentary" intent and matching game-overview messages to a
 * "GameOverview" intent, each carrying the message data as a string extra that AblyMessageReceiver
 * reads. The listener stays attached while any subscriber id remains and is removed when the last
 * one unsubscribes.
 */
package com.valberex.mancityapp.android.realtime

import android.content.Context
import android.content.Intent
import com.valberex.mancityapp.android.analytics.McCrashlytics
import com.valberex.mancityapp.android.log.McLog
import io.ably.lib.realtime.AblyRealtime
import io.ably.lib.realtime.Channel
import org.koin.core.component.KoinComponent

@Suppress("TooManyFunctions")
class AblyManager(
    private val context: Context,
    ably: AblyRealtime,
    channelName: String
) : KoinComponent {

    /**
     * Resolved once at construction, so the connection logger from connectChannel is registered
     * when the manager is created.
     */
    private val channel: Channel? = ably.connectChannel(channelName)
    private val subscribers: MutableSet<String> = mutableSetOf()
    private var channelSubscribed = false

    private fun buildGameOverviewIntent(jsonMessage: String): Intent =
        Intent("GameOverview").apply {
            putExtra("ably_json_message_extra", jsonMessage)
        }

    private fun buildCommentaryIntent(jsonMessage: String): Intent =
        Intent("Commentary").apply {
            putExtra("ably_json_message_extra", jsonMessage)
        }

    private fun subscribeToChannel(channel: Channel, fixtureId: String, livelyCommentaryId: Int?) {
        try {
            channel.subscribe {
                McLog.instance.logDebug("New message from ably, raw: $it")

                when {
                    it.isCommentaryMessage(livelyCommentaryId) ->
                        context.sendBroadcast(buildCommentaryIntent(it.data.toString()))
                    it.isGameOverviewMessage(fixtureId) ->
                        context.sendBroadcast(buildGameOverviewIntent(it.data.toString()))
                    else -> McLog.instance.logDebug("Unsupported ably message type!: ${it.name}")
                }
            }
            // Set only after subscribe returns; if it throws, the flag stays false and the next
            // subscribe call retries.
            channelSubscribed = true
        } catch (e: Exception) {
            McCrashlytics.instance.recordException(e)
        }
    }

    fun subscribe(subscriberId: String, fixtureId: String, livelyCommentaryId: Int?) {
        if (channel == null) {
            McLog.instance.logError("Cannot connect to Ably - channel is null!")
            return
        }
        // Only the first subscriber whose subscription succeeds sets the filters; later fixtureId
        // and livelyCommentaryId values are ignored until everyone unsubscribes.
        if (!channelSubscribed) {
            McLog.instance.logDebug(
                "Subscribing to Ably channel: ${channel.name}. " +
                        "Listening to updates for Fixture OptaId: $fixtureId and livelyId: $livelyCommentaryId"
            )
            subscribeToChannel(channel, fixtureId, livelyCommentaryId)
        }
        // The id is recorded even when the channel subscription failed, so unsubscribe still
        // tracks it.
        if (!subscribers.add(subscriberId)) {
            McLog.instance.logDebug("Subscriber $subscriberId already subscribed to ably!")
        }
    }

    fun unsubscribe(subscriberId: String) {
        subscribers.remove(subscriberId)
        // Removing an unknown id leaves the set unchanged. Once no ids remain, the channel
        // listener is dropped and the flag reset, so the next subscribe reattaches with its own
        // filters.
        if (subscribers.isEmpty()) {
            channel?.unsubscribe()
            channelSubscribed = false
        }
        McLog.instance.logDebug("AblyManager - unsubscribing from Ably for subscriberId $subscriberId")
    }

    companion object
}
