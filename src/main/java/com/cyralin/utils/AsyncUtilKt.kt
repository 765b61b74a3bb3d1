/*
 * Runs lambdas on BackgroundExecutor with their receiver wrapped weakly in an AsyncContext. Any
 * Throwable a task throws goes to an exception handler, which prints the stack trace by default.
 */
package com.cyralin.utils

import java.lang.ref.WeakReference
import java.util.concurrent.Future

private val defaultExceptionHandler: (Throwable) -> Unit = { t -> logThrowable(t) }

private fun logThrowable(throwable: Throwable) {
  throwable.printStackTrace()
}

/**
 * If exceptionHandler is null, failures are swallowed silently. The returned Future completes
 * normally whether the task succeeds or fails.
 */
internal fun <T> T.doAsync(
  exceptionHandler: ((Throwable) -> Unit)? = defaultExceptionHandler,
  task: AsyncContext<T>.() -> Unit
): Future<Unit> {
  val context = AsyncContext(WeakReference(this))
  return BackgroundExecutor.submit {
    runTaskSafely(task, context, exceptionHandler)
  }
}

internal fun <T, R> T.doAsyncResult(
  exceptionHandler: ((Throwable) -> Unit)? = defaultExceptionHandler,
  task: AsyncContext<T>.() -> R
): Future<R> {
  val context = AsyncContext(WeakReference(this))
  return BackgroundExecutor.submit {
    runTaskWithResult(task, context, exceptionHandler)
  }
}

private fun <T> runTaskSafely(
  task: AsyncContext<T>.() -> Unit,
  context: AsyncContext<T>,
  exceptionHandler: ((Throwable) -> Unit)?
) {
  try {
    task.invoke(context)
  } catch (throwable: Throwable) {
    exceptionHandler?.invoke(throwable)
  }
}

/**
 * Calls the handler first and then rethrows, so the caller still sees the failure from Future.get
 * as an ExecutionException.
 */
private fun <T, R> runTaskWithResult(
  task: AsyncContext<T>.() -> R,
  context: AsyncContext<T>,
  exceptionHandler: ((Throwable) -> Unit)?
) : R {
  try {
    return task.invoke(context)
  } catch (throwable: Throwable) {
    exceptionHandler?.invoke(throwable)
    throw throwable
  }
}
