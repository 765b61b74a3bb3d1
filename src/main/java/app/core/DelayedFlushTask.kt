/*
 * Waits one second in the calling coroutine, then passes a new k9 to the dispatcher's a.
 */
package app.core

import app.core.b1
import app.core.k9
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class DelayedFlushTask(private val dispatcher: b1) {
    suspend fun run() {
        delay(1.seconds)
        dispatcher.a(k9())
    }
}
