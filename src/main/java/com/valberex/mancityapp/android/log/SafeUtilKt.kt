/*
 * Runs a closure and returns its result, or null after logging any Throwable it throws.
 */
package com.valberex.mancityapp.android.log

fun Any.runSafely(runnable: () -> Any?): Any? {
    return try {
        runnable()
    } catch (throwable: Throwable) {
        McLog.logError("Could not execute closure: ${throwable.localizedMessage}")
        null
    }
}
