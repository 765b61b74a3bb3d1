package com.cyralin.system.downloads

/**
 * use case:
 *      -> downloadManager.setDownloadSource(url, mimeType)
 *      -> downloadManager.startDownload()
 */
