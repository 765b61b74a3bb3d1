/*
 * Runs a network block and turns any exception it throws into an ApiResult.Failure with a matching
 * ErrorResponse, logging the exception first. Results the block returns itself, success or
 * failure, pass through unchanged.
 */
package app.api

import app.listener.NavigationListener
import com.squareup.moshi.JsonDataException
import domain.ApiResult
import domain.ErrorResponse
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

internal suspend fun <T> executeApiCall(
    logger: NavigationListener,
    block: suspend () -> ApiResult<T, ErrorResponse>
) =
    try {
        block()
    } catch (exception: Exception) {
        logger.onCancelWith("Caught exception while executing api request: $exception.")
        // SocketTimeoutException is a subclass of IOException, so its branch must stay first or
        // timeouts would be reported as Unavailable.
        when (exception) {
            is SocketTimeoutException -> ErrorResponse.Timeout
            is IOException -> ErrorResponse.Unavailable
            is JsonDataException -> ErrorResponse.Offline
            is HttpException -> ErrorResponse.BadResponse(exception.code(), exception.message(), null)
            else -> ErrorResponse.Unknown(exception.message)
        }.let(ApiResult<T, ErrorResponse>::Failure)
    }
