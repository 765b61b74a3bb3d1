/*
 * Queues a file download with Android's system DownloadManager, using state set in two steps. A
 * caller first calls setDownloadSource to store the URL and MIME type in mutable fields, then
 * calls startDownload, which reads them; if no source was set, startDownload returns without doing
 * anything. The file name is the URL's last path segment, with an extension taken from the MIME
 * type when that segment has no dot. The file is saved to the public Downloads directory with a
 * completion notification and a User-Agent header, and failures are logged rather than thrown.
 */
package com.cyralin.system.downloads

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import com.valberex.mancityapp.android.log.McLog
import com.cyralin.utils.userAgent

class CyralinDownloadManager(context: Context) {
    private val downloadManager: DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    private var uri: Uri? = null
    private var mimeType: String? = null

    fun setDownloadSource(url: String, mimeType: String) {
        uri = Uri.parse(url)
        this.mimeType = mimeType
    }

    fun startDownload() {
        // mimeType is null only when setDownloadSource was never called, so this exits without
        // logging.
        mimeType ?: return

        val pathSegments = getPathSegments()
        if (pathSegments.isNullOrEmpty()) {
            McLog.instance.logError("Path to the file is null or empty. Can't download the file")
            return
        }

        val filename = resolveFileName(pathSegments)
        // Empty only when the last path segment is empty, such as a path of "" or one ending in
        // "/", and MimeTypeMap knows no extension for the type.
        if (filename.isEmpty()) {
            McLog.instance.logError("Filename is empty. Can't download the file")
            return
        }

        val request = DownloadManager.Request(uri).apply {
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            addRequestHeader("User-Agent", userAgent)
        }

        try {
            // The download ID that enqueue returns is not kept, so this class cannot later query
            // or cancel the download.
            downloadManager.enqueue(request)
        } catch (e: Exception) {
            McLog.instance.logError("Downloads error: ${e.message}")
        }
    }

    /**
     * Uses the last path segment. If it has no dot, appends a dot and whatever MimeTypeMap returns
     * for the stored type, or nothing when the type is unknown.
     */
    private fun resolveFileName(paths: List<String>): String {
        // lastOrNull is null only for an empty list, which startDownload already rejects. For
        // example, "/docs/report" with "application/pdf" gives "report.pdf", while
        // "/docs/report.v2" is kept unchanged.
        var fileNameFromUrl = paths.lastOrNull() ?: return ""

        if (!fileNameFromUrl.contains(".")) {
            val x = MimeTypeMap.getSingleton()
            fileNameFromUrl += x.getExtensionFromMimeType(mimeType)?.let { ".$it" } ?: ""
        }

        return fileNameFromUrl
    }


    /**
     * split keeps empty pieces, so "/a/b" gives ["", "a", "b"]. The result is null when no URI is
     * set or the URI has no path.
     */
    private fun getPathSegments() = uri?.path?.split("/")
}
