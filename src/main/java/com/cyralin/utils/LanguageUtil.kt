package com.cyralin.utils

import android.net.Uri

object LanguageUtil {
  /**
   * Null when lang is absent. Throws for non-hierarchical URIs.
   */
  fun Uri.languageFromUri(): String? {
    return getQueryParameter("lang")
  }
}
