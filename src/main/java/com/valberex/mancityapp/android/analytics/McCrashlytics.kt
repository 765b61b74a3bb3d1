package com.valberex.mancityapp.android.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

object McCrashlytics {

    /**
     * Sends the throwable to the default Crashlytics instance as a non-fatal report.
     */
    fun recordException2(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
