/*
 * Runs a suspend block each time an activity reaches CREATED or STARTED, cancels it when the
 * lifecycle drops below that state, and restarts it on return.
 */
package com.cyralin.ui.extensions

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ComponentActivity.repeatOnCreated(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
            // repeatOnLifecycle suspends until the activity is destroyed, so this coroutine lasts
            // as long as lifecycleScope.
            repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }
}

fun ComponentActivity.repeatOnStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
