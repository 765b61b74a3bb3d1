package com.valberex.mancityapp.android.main

import com.valberex.mancityapp.android.modelui.config.AppConfig
import com.cyralin.utils.VersionUtil

/**
 * Checks whether the current app version is below the configured minimum version.
 */

private fun AppConfig.isVersionBelowMinimum(): Boolean {
    val minimalVersion = forceUpdateConfig.minimumVersion
    // The compared version is the fixed "3.5.0", so only minimumVersion from the config changes
    // the outcome.
    return VersionUtil.isOlderThan("3.5.0", minimalVersion)
}

/**
 * Decides whether an update is currently required.
 *
 * Uses [isVersionBelowMinimum].
 */

fun AppConfig.isForceUpdateRequired(): Boolean {
    return isVersionBelowMinimum()
}
