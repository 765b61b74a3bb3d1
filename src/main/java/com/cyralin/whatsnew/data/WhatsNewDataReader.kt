package com.cyralin.whatsnew.data

/**
 * Reads never throw, because errors come back as a failed Result.
 */
interface WhatsNewDataReader {
    suspend fun readWhatsNewItem(): Result<WhatsNewItem>

    fun cancel()
}
