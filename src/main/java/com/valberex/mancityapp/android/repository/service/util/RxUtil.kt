/*
 * Installs a global RxJava error handler that reports undeliverable and DNS-lookup errors as
 * non-fatal crash records instead of letting them escape.
 */
package com.valberex.mancityapp.android.repository.service.util

import com.valberex.mancityapp.android.analytics.McCrashlytics
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.net.UnknownHostException

fun installRxErrorHandler() {
    RxJavaPlugins.setErrorHandler { error ->
        if (error is UndeliverableException) {
            McCrashlytics.recordException(Exception("UndeliverableException; $error"))
        } else if (error is UnknownHostException) {
            McCrashlytics.recordException(Exception("UnknownHostException: DNS lookup failed; $error"))
        } else {
            // RxJava hands a handler-thrown error to the thread's uncaught-exception handler.
            throw error
        }
    }
}
