/*
 * Collects effects while the calling composable stays in composition and passes each one to the
 * callback.
 */
package mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun SharedFlow<Effect>.Subscribe(doWhenReceive: (Effect) -> Unit) {
    // The constant key starts collection once, so recomposition does not restart it.
    LaunchedEffect(true) {
        collect { doWhenReceive(it) }
    }
}
