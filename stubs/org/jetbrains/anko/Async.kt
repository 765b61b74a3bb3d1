// Stand-in for Anko's async helpers (Anko is not served): tasks run on a shared background pool;
// uiThread runs its block on the main thread with the receiver the task started from.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val receiver: T)

private val asyncExecutor: ExecutorService = Executors.newCachedThreadPool()

fun <T> AnkoAsyncContext<T>.uiThread(block: (T) -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block(receiver)
    } else {
        Handler(Looper.getMainLooper()).post { block(receiver) }
    }
}

fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(this)
    return asyncExecutor.submit<Unit> { context.task() }
}

fun <T, R> T.doAsyncResult(task: AnkoAsyncContext<T>.() -> R): Future<R> {
    val context = AnkoAsyncContext(this)
    return asyncExecutor.submit<R> { context.task() }
}
