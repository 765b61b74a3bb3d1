/*
 * One process-wide thread pool that runs submitted lambdas as Callables and returns their Futures.
 */
package com.cyralin.utils

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

internal object BackgroundExecutor {

    /**
     * Sized at twice the processor count, for example 8 threads on a 4-core device.
     */
    private var executor: ExecutorService = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2)

    private inline fun <R> invokeTask(task: () -> R): R {
        return task()
    }

    fun <R> submit(task: () -> R): Future<R> {
        return executor.submit(Callable { invokeTask(task) })
    }
}
