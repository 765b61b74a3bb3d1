package com.cyralin.utils

import com.valberex.mancityapp.android.log.McLog
import kotlin.math.min

object VersionUtil {

    /**
     * Seeming numbers converted to ints are resolved
     * Other strings are considered equal
     * Empty strings resolved as zeros
     * More substrings in one string treated as newer
     * Lexicographical comparison not supported
     */
    @SuppressWarnings("ReturnCount", "ComplexMethod")
    fun compareVersions(firstVersion: String, secondVersion: String): Int {
        // Equal strings return early, so identical non-numeric versions are never parsed or
        // logged.
        if (firstVersion == secondVersion) {
            return 0
        }

        val currentSplit = firstVersion.split(".")

        val otherSplit = secondVersion.split(".")

        val vCount = currentSplit.count()
        val oCount = otherSplit.count()

        val count = min(vCount, oCount)
        val vSub = currentSplit
        val oSub = otherSplit
        // Compares only shared parts; "1.2" against "1.2.0" ties here, then the longer one wins,
        // giving -1.
        for (i in 0 until count) {
            val vi = parseVersionPart(vSub[i])
            val oi = parseVersionPart(oSub[i])
            when {
                vi < oi -> return -1
                vi > oi -> return 1
            }
        }

        // Results are always -1, 0 or 1, which isOlderThan relies on.
        return when {
            currentSplit.size > otherSplit.size -> 1
            currentSplit.size < otherSplit.size -> -1
            else -> 0
        }
    }

    private fun parseVersionPart(numberString: String): Int {
        return try {
            // Non-numeric, empty or overflowing parts become 0, so "1.a" equals "1.0".
            numberString.toInt()
        } catch (e: NumberFormatException) {
            McLog.logError("VersionUtil: NumberFormatException resolving $numberString")
            0
        }
    }

    fun isOlderThan(version: String, other: String): Boolean {
        return compareVersions(version, other) == -1
    }

    /**
     * Extracts substring in format x.y out of a version with at least three parts,
     * other strings are returned unchanged
     */
    fun majorMinor(version: String): String {
        val split = version.split(".")
        return if (split.size >= 3) {
            "${split[0]}.${split[1]}"
        } else {
            version
        }
    }
}
