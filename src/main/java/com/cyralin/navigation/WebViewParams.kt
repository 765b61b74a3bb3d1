/*
 * Settings for a web view screen; @Parcelize generates the Parcelable code, so instances can be
 * put in a Bundle.
 */
package com.cyralin.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WebViewParams(
    val title: String,
    val url: String,
    val screen: String,
    val previousScreen: String,
    val content: String,
    val requiresActiveUserSession: Boolean,
) : Parcelable
