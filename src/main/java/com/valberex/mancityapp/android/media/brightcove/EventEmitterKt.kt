package com.valberex.mancityapp.android.media.brightcove

import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import java.net.URI

/**
 * Asks the player (or the cast receiver) to play this video next.
 */
fun EventEmitter.emitNewSource(video: Video) = emit("setSource", mapOf<String, Any>("video" to video))

/**
 * Shows the image at the URL as the video still; a null URL shows nothing.
 */
fun EventEmitter.emitVideoStill(url: String?) {
    url ?: return
    emit(EventType.SET_VIDEO_STILL, mapOf<String, Any>("video_still" to URI.create(url)))
}

/**
 * Events without a playhead position (-1) come from the player itself, not from the viewer.
 */
fun Event.shouldTrack(): Boolean = properties["playheadPosition"] != -1

/**
 * Shows the image at the URL as the still before the video plays.
 */
fun EventEmitter.setThumbnail(url: String?) = emitVideoStill(url)

/**
 * Home-screen previews play over and over: each completed playback starts again.
 */
fun setupEventEmitter(eventEmitter: EventEmitter) =
    eventEmitter.on("completed") { eventEmitter.emit(EventType.PLAY) }

fun attachEventEmitter(eventEmitter: EventEmitter) = setupEventEmitter(eventEmitter)

/**
 * The id of the event's video, or null when the event carries none.
 */
fun videoIdOf(event: Event): String? = (event.properties["video"] as? Video)?.id

/**
 * The video id with the watched share in percent (0-100), or null without a video or duration.
 */
fun videoProgress(event: Event): Pair<String, Int>? {
    val videoId = videoIdOf(event) ?: return null
    val position = (event.properties["playheadPosition"] as? Number)?.toLong() ?: return null
    val duration = (event.properties["duration"] as? Number)?.toLong()?.takeIf { it > 0 } ?: return null
    return videoId to (position * 100 / duration).toInt()
}
