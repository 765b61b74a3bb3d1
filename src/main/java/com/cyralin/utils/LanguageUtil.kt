/*
 * Reads the "lang" query parameter of a Uri, or null when it is absent.
 */
package com.cyralin.utils

import android.net.Uri

object LanguageUtil {
  val instance: LanguageUtil get() = this

  fun languageFromUri(uri: Uri): String? {
    return uri.getQueryParameter("lang")
  }
}
