/*
 * Singleton that forwards throwables to Firebase Crashlytics; instance simply returns the object
 * itself.
 */
package com.valberex.mancityapp.android.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

object McCrashlytics {
    val instance: McCrashlytics get() = this


    fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
