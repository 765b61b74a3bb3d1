/*
 * Builds a Playback API URL from the provider's base URL, its account and the video id, and sends
 * it asynchronously with OkHttp. The JSON answer is turned into a Video on OkHttp's callback
 * thread, and only the finished Video is posted to the main looper.
 */
package com.valberex.mancityapp.android.media.brightcove

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.Video
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.security.McMediaProvider
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Fetches one video from Brightcove's Playback API, with the account, policy key and base URL of
 * McMediaProvider, and hands it to onVideoPrepared on the main thread. A failed fetch is only
 * logged. The emitter belongs to the view the video is played in.
 */
class VideoManager(
    context: Context,
    eventEmitter: EventEmitter,
    private val onVideoPrepared: (Video) -> Unit
) {
    private val mediaProvider = McMediaProvider()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun loadVideo(videoId: String) {
        // Trimming the trailing slash lets the base URL end with or without one: both "v1/" and
        // "v1" lead to "v1/accounts/<account>/videos/<id>".
        val url = "${mediaProvider.getBrightcoveBaseUrl().trimEnd('/')}/accounts/" +
            "${mediaProvider.getBrightcoveAccountId()}/videos/$videoId"
        val request = Request.Builder().url(url)
            .header("BCOV-Policy", mediaProvider.getBrightcovePolicyKey())
            .build()
        // enqueue runs both callbacks on an OkHttp worker thread, not on the main thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                McLog.logError("Brightcove video $videoId failed to load: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response; a non-2xx status or a missing body gives null, which
                // logs the status code and stops.
                val body = response.use { if (it.isSuccessful) it.body?.string() else null }
                    ?: return McLog.logError("Brightcove video $videoId failed to load: ${response.code}")
                val json = JSONObject(body)
                // id falls back to the requested id, optString gives an empty name or still when
                // the key is absent, and duration is added only when the JSON has it.
                val video = Video(hashMapOf<String, Any>(
                    "id" to json.optString("id", videoId),
                    "name" to json.optString("name"),
                    "stillImageUri" to json.optString("poster")
                ).apply { if (json.has("duration")) put("duration", json.getLong("duration")) })
                // The callback runs on the main thread because it usually reaches a view, such as
                // through setVideo.
                mainHandler.post { onVideoPrepared(video) }
            }
        })
    }

    fun load(videoId: String) = loadVideo(videoId)

    private companion object {
        // One client in the companion object is shared by every VideoManager, so they share its
        // connection pool and threads.
        val client = OkHttpClient()
    }
}
