/*
 * Sets the host activity's requested orientation, forcing portrait or handing the choice back to
 * the system; requireActivity throws if the fragment is not attached.
 */
package com.cyralin.ui.extensions

import android.content.pm.ActivityInfo
import androidx.fragment.app.Fragment

fun Fragment.unlockOrientation() {
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}

fun Fragment.lockPortrait() {
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}
