/*
 * Parcelable pair of a minimum version and an update message, with the version kept as plain text.
 */
package com.valberex.mancityapp.android.modelui.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppUpdateConfig(
    val minimumVersion: String,
    val updateMessage: String
) : Parcelable
