/*
 * Parcelable holder for two link strings whose mutable fields have defaults, so it can be built
 * with no arguments.
 */
package com.valberex.mancityapp.android.modelui.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppConfigLinks(
    var mdcCardImageUrl: String = "",
    var cityzensActivityFeedUrl: String = "",
) : Parcelable
