/*
 * Routes a Boolean permission result from the Activity Result API to one of two callbacks:
 * onGranted when true, onDenied otherwise.
 */
package com.cyralin.ui.util

import androidx.activity.result.ActivityResultCallback

internal class PermissionResultCallback(
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        handlePermissionResult(isGranted)
    }

    fun handlePermissionResult(isGranted: Boolean) {
        when {
            isGranted -> onGranted()
            else -> onDenied()
        }
    }
}
