package app.repository

import app.listener.NavigationListener
import domain.ApiResult
import domain.DefaultRepository

/**
 * A helper class to execute a block of code that might throw exceptions.
 */
object SafeExecutor {

    /**
     * Executes the provided block of code safely, catching any exceptions and handling them with the given exception handler.
     *
     * @param onCancelWith The listener to call with an error message if an exception is caught.
     * @param block The block of code to execute.
     *
     * @return The result of the block or an error result if an exception is caught.
     */
    suspend fun <T> execute(
        onCancelWith: NavigationListener,
        block: suspend () -> ApiResult<T, DefaultRepository>
    ): ApiResult<T, DefaultRepository> {
        // Any Exception thrown by block, including one from a suspending call inside it, becomes a
        // Failure carrying DefaultRepository.instance. Throwables that are not Exceptions still
        // propagate.
        return try {
            block()
        } catch (e: Exception) {
            // The error is logged through the listener before the Failure is returned.
            onCancelWith.log("[LocalRepository]: Could not complete the request. Exception was caught: $e.")
            ApiResult.Failure(cause = DefaultRepository.instance)
        }
    }
}
