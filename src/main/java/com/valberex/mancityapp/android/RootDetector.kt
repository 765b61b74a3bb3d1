/*
 * Reports whether the device appears rooted using the RootBeer library, and skips detection in
 * debug builds. When the device is rooted, it reruns the individual checks to find which ones
 * matched and records them as an exception.
 */
package com.valberex.mancityapp.android

import android.content.Context

import com.valberex.mancityapp.android.analytics.McCrashlytics
import com.scottyab.rootbeer.RootBeer

class RootDetector {

    /**
     * Debug builds always return false without running any checks.
     */
    fun checkRoot(context: Context) = when (BuildConfig.DEBUG) {
        true -> false
        else -> isRooted(context)
    }

    /**
     * Check device for rooting issues.
     */
    private fun isRooted(context: Context): Boolean {
        val isRooted = RootBeer(context).isRooted()
        if (isRooted) {
            // Reasons are gathered only for a positive result, so an unrooted device produces no
            // report.
            reportRootReasons(context)
        }
        return isRooted
    }

    private fun reportRootReasons(context: Context) {
        val rootReasons = mutableListOf<String>()
        // A second RootBeer instance repeats each check one by one to name the detections that
        // fired.
        val rootBeer = RootBeer(context)

        if (rootBeer.detectRootManagementApps()) {
            rootReasons.add("root management apps")
        }
        if (rootBeer.detectPotentiallyDangerousApps()) {
            rootReasons.add("potentially dangerous apps")
        }
        if (rootBeer.checkForBinary("su")) {
            rootReasons.add("SU binary")
        }
        if (rootBeer.checkForDangerousProps()) {
            rootReasons.add("dangerous props")
        }
        if (rootBeer.checkForRWPaths()) {
            rootReasons.add("RW Paths")
        }
        if (rootBeer.detectTestKeys()) {
            rootReasons.add("test keys")
        }
        if (rootBeer.checkSuExists()) {
            rootReasons.add("SU exists")
        }
        if (rootBeer.checkForRootNative()) {
            rootReasons.add("root native")
        }
        if (rootBeer.checkForMagiskBinary()) {
            rootReasons.add("Magisk binary")
        }
        // The matched reasons are joined with commas into a string resource message. The Throwable
        // is recorded, not thrown, so the caller still gets the boolean.
        McCrashlytics.recordException(
            Throwable(context.getString(R.string.root_exception_message, rootReasons.joinToString()))
        )
    }
}
