/*
 * Extension helpers over the Ably client. connectChannel registers a connection-state logger and
 * returns the named channel. The two Message predicates classify incoming messages by the prefix
 * of their name and by whether that name contains a given id.
 */
package com.valberex.mancityapp.android.realtime

import com.valberex.mancityapp.android.log.McLog
import io.ably.lib.realtime.AblyRealtime
import io.ably.lib.realtime.Channel
import io.ably.lib.realtime.ConnectionState
import io.ably.lib.realtime.ConnectionStateListener
import io.ably.lib.types.Message

fun AblyRealtime.connectChannel(channelName: String): Channel {
    McLog.instance.logDebug("Trying to connect to Ably; Channel name: $channelName")
    // Registers a new listener on each call; the listener only logs and does not affect the
    // returned channel.
    connection.on { logConnectionStateChange(channelName, it) }

    return channels.get(channelName)
}

private fun logConnectionStateChange(channel: String, it: ConnectionStateListener.ConnectionStateChange) {
    when (it.current) {
        ConnectionState.initialized -> McLog.instance.logInfo("Ably successfully initialized.")
        ConnectionState.connecting -> McLog.instance.logInfo("Ably is connecting...")
        ConnectionState.connected ->
            McLog.instance.logInfo("Ably has successfully connected to channel: $channel")
        ConnectionState.disconnected -> McLog.instance.logInfo("Ably connection: disconnected")
        ConnectionState.suspended -> McLog.instance.logInfo("Ably connection: suspended")
        ConnectionState.closing -> McLog.instance.logInfo("Ably connection: closing")
        ConnectionState.closed -> McLog.instance.logInfo("Ably connection: closed")
        ConnectionState.failed -> McLog.instance.logError("Ably failed to connect")
        else -> McLog.instance.logError("Invalid Ably connection state! State: ${it.current.name}")
    }
}

/**
 * A null livelyId accepts every name starting with Commentary; otherwise the id is matched as a
 * substring, so id 12 also matches a name containing 123.
 */
fun Message.isCommentaryMessage(livelyId: Int?): Boolean =
    name.startsWith("Commentary") && (livelyId == null || name.contains(livelyId.toString()))

/**
 * Also a substring test, so fixtureId "5" matches any GameOverview name containing the digit 5.
 */
fun Message.isGameOverviewMessage(fixtureId: String): Boolean =
    name.startsWith("GameOverview") && name.contains(fixtureId)
