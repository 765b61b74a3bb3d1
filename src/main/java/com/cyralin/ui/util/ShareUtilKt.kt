package com.cyralin.ui.util

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Opens the system share sheet with the text as plain text.
 */
fun Context.shareText(text: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    startActivity(Intent.createChooser(intent, null))
}

fun Activity.shareLink(url: String) = shareText(url)
