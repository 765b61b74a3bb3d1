/*
 * Reads the bundled what's-new JSON asset on an injected dispatcher, parses it into a WhatsNewItem
 * and returns either the item or the caught error as a Result. Reads run in a private supervised
 * scope that cancel tears down.
 */
package com.cyralin.whatsnew.data

import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

private const val WHATS_NEW_DATA_FILENAME = "whats_new_data.json"

class WhatsNewDataReaderImpl(
    private val context: Context,
    private val gson: Gson,
    dispatcher: CoroutineDispatcher,
) : WhatsNewDataReader {

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    override suspend fun readWhatsNewItem() = try {
        scope.async {
            val json = context.assets.open(WHATS_NEW_DATA_FILENAME).bufferedReader().use { it.readText() }
            gson.fromJson(json, WhatsNewItem::class.java)
        }.await().run { Result.success(this@run) }
    } catch (exception: Exception) {
        Result.failure(exception)
    }

    override fun cancel() {
        if (scope.isActive) {
            scope.cancel()
        }
    }
}
