/*
 * Reads the bundled JSON asset on the injected coroutine scope and parses it with Gson into a
 * WhatsNewItem, wrapping the outcome in a Result.
 */
package com.cyralin.whatsnew.repository

import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class WhatsNewDataReaderImpl(
    private val context: Context,
    private val gson: Gson,
    private val coroutineScope: CoroutineScope,
) : WhatsNewDataReader {
    suspend fun readWhatsNewData(): Result<WhatsNewItem> {
        return try {
            Result.success(coroutineScope.async {
                val json = context.assets.open("whats_new_data.json").bufferedReader().use {
                    it.readText()
                }
                gson.fromJson(json, WhatsNewItem::class.java)
            }.await())
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
}
