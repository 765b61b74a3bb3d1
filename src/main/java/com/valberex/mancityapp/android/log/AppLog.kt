/*
 * Each call forwards its message unchanged to one McLog method; the one-letter names route through
 * the full-named ones, and warn has no one-letter form.
 */
package com.valberex.mancityapp.android.log

/**
 * Short-named logging calls, passed on to McLog.
 */
object AppLog {
    fun debug(message: String) = McLog.logDebug(message)
    fun info(message: String) = McLog.logInfo(message)
    fun warn(message: String) = McLog.logWarning(message)
    fun error(message: String) = McLog.logError(message)
    fun d(message: String) = debug(message)
    fun i(message: String) = info(message)
    fun e(message: String) = error(message)
}
