package com.valberex.mancityapp.android

import android.content.Context

import com.valberex.mancityapp.android.analytics.McCrashlytics
import com.scottyab.rootbeer.RootBeer

class RootDetector {

    /**
     * Debug builds always report not rooted, so the checks and their crash reports run only in
     * release builds.
     */
    fun checkRoot(context: Context) = when (BuildConfig.DEBUG) {
        true -> false
        else -> isRooted(context)
    }

    /**
     * Check device for rooting issues.
     */
    private fun isRooted(context: Context): Boolean {
        val isRooted = RootBeer(context).n()
        if (isRooted) {
            reportRootReasons(context)
        }
        return isRooted
    }

    /**
     * Every check that returns true adds its label; all labels are joined into one recorded
     * Throwable.
     */
    private fun reportRootReasons(context: Context) {
        val rootReasons = mutableListOf<String>()
        val rootBeer = RootBeer(context)

        if (rootBeer.j()) {
            rootReasons.add("root management apps")
        }
        if (rootBeer.h()) {
            rootReasons.add("potentially dangerous apps")
        }
        if (rootBeer.b("su")) {
            rootReasons.add("SU binary")
        }
        if (rootBeer.c()) {
            rootReasons.add("dangerous props")
        }
        if (rootBeer.e()) {
            rootReasons.add("RW Paths")
        }
        if (rootBeer.l()) {
            rootReasons.add("test keys")
        }
        if (rootBeer.g()) {
            rootReasons.add("SU exists")
        }
        if (rootBeer.f()) {
            rootReasons.add("root native")
        }
        if (rootBeer.d()) {
            rootReasons.add("Magisk binary")
        }
        McCrashlytics.recordException2(
            Throwable(context.getString(R.string.root_exception_message, rootReasons.joinToString()))
        )
    }
}
