/*
 * Wraps the orhanobut Logger in a singleton with short aliases such as d, e and w.
 * addErrorLogAdapter registers ErrorLogAdapter, which passes only ERROR priority and above and
 * uses a pretty format tagged MC_LOG.
 */
package com.valberex.mancityapp.android.log

import android.util.Log
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

object McLog {
    val instance: McLog get() = this

    private fun createFormatStrategy(showThreadInfo: Boolean = true, showStackTrace: Boolean = false): PrettyFormatStrategy {
        // With showStackTrace, four method frames are printed after skipping four. Otherwise both
        // counts are zero and no method lines appear.
        return PrettyFormatStrategy.newBuilder().showThreadInfo(showThreadInfo).methodCount(if (showStackTrace) 4 else 0).methodOffset(if (showStackTrace) 4 else 0).tag(TAG).build()
    }

    fun addErrorLogAdapter() {
        Logger.addLogAdapter(ErrorLogAdapter())
    }

    fun logInfo(message: String): Unit = Logger.i(message)
    fun logError(message: String): Unit = Logger.e(message)
    fun logWarning(message: String) = Logger.w(message)
    fun logDebug(message: String) = Logger.d(message)
    fun d(message: String) = logDebug(message)
    fun e(message: String) = logError(message)
    fun w(message: String) = logWarning(message)
    fun logThrowable(throwable: Throwable) = logError(throwable.localizedMessage ?: "")
    /**
     * The closure runs through runSafely. A null result logs nothing, and a thrown error is logged
     * as an error there rather than at debug level.
     */
    fun logClosureResult(closure: () -> Any?) = runSafely(closure)?.let { logDebug(it as String) }

    class ErrorLogAdapter : AndroidLogAdapter(createFormatStrategy(showThreadInfo = true, showStackTrace = false)) {
        override fun isLoggable(priority: Int, tag: String?): Boolean = priority >= Log.ERROR
    }

    class DebugLogAdapter protected constructor() : AndroidLogAdapter() {
        /**
         * Returns false for every priority and tag.
         */
        override fun isLoggable(priority: Int, tag: String?): Boolean = false
    }

    private const val TAG = "MC_LOG"
}
