/*
 * Fetches a paged list through injected callbacks, with a cache fallback and per-key debouncing.
 * execute first checks when this key last ran, then gets authentication info, then calls the
 * server. A server success is stored through storeData. A debounced call, or a failure at either
 * step, is answered by readFromCache. isFirstRequest decides both whether debouncing applies and
 * whether the cache is reset. Last-run times live in a companion map shared by every instance.
 */
package cache

import app.listener.NavigationListener
import auth2.AuthenticationInfo
import domain.ApiResult
import domain.DefaultRepository
import domain.ErrorCause
import domain.PagedResponse

internal class ApiRequestCacheWrapper<T>(
    private val requestKey: String,
    private val getAuthenticationInfo: suspend () -> ApiResult<AuthenticationInfo, ErrorCause>,
    private val isFirstRequest: () -> Boolean,
    private val requestFromServer: suspend (AuthenticationInfo) -> ApiResult<PagedResponse<T>, ErrorCause>,
    private val requestFromCache: suspend () -> ApiResult<List<T>, ErrorCause>,
    private val saveToCache: suspend (List<T>) -> Unit,
    private val resetCache: suspend () -> Unit,
    private val logger: NavigationListener,
    private val debounceEnabled: Boolean
) {
    companion object {
        /**
         * Keyed by requestKey, so separate wrappers given the same key debounce each other.
         */
        private val lastRequestTimes: MutableMap<String, Long> = mutableMapOf()
    }

    /**
     * resetCache must run before saveToCache, or the fresh first page would be wiped. Later pages
     * skip the reset and are only passed to saveToCache.
     */
    suspend fun storeData(data: List<T>) {
        if (isFirstRequest()) {
            logger.onConfirmWith("[ApiRequestCacheWrapper]: Resetting cached data.")
            resetCache()
        }
        logger.onConfirmWith("[ApiRequestCacheWrapper]: Saving new data to caches.")
        saveToCache(data)
    }

    /**
     * For example, if the key last ran at 10 000 ms and this call comes at 70 000 ms, 60 000
     * elapsed is not below the limit, so the request runs and 70 000 is recorded.
     */
    suspend fun execute(): ApiResult<PagedResponse<T>, ErrorCause> {
        val currentTime = System.currentTimeMillis()
        val lastRequestTime = lastRequestTimes[requestKey] ?: 0L
        val elapsedTime = currentTime - lastRequestTime
        // First-page calls within 60 s of the last executed request for this key are served from
        // cache (a next page always comes from the server). For example, 59 999 ms elapsed is
        // debounced. With no entry, the last time is 0, so the first call always runs.
        if (elapsedTime < 60_000 && debounceEnabled && isFirstRequest()) {
            logger.onConfirmWith("[ApiRequestCacheWrapper]: Request debounced.")
            return readFromCache()
        }
        // The time is recorded before authentication and the server call. A failed attempt
        // therefore still starts a new 60 s window, during which first-page calls are read from
        // cache.
        lastRequestTimes[requestKey] = currentTime

        logger.onConfirmWith("[ApiRequestCacheWrapper]: Executing request.")
        return when (val result = getAuthenticationInfo()) {
            is ApiResult.Success -> {
                logger.onConfirmWith("[ApiRequestCacheWrapper]: Successfully requested authentication info!")
                requestFromServer(result.payload)
            }
            is ApiResult.Failure -> {
                logger.onCancelWith("[ApiRequestCacheWrapper]: Failed to request authentication info!")
                readFromCache()
            }
        }
    }

    /**
     * Callable directly with caller-supplied authentication info. This bypasses the debounce check
     * and does not record a request time.
     */
    suspend fun requestFromServer(authenticationInfo: AuthenticationInfo): ApiResult<PagedResponse<T>, ErrorCause> {
        logger.onConfirmWith("[ApiRequestCacheWrapper]: Requesting data from server.")
        // Invoke the injected lambda, not this member function.
        return when (val result = requestFromServer.invoke(authenticationInfo)) {
            is ApiResult.Success -> {
                logger.onConfirmWith("[ApiRequestCacheWrapper]: Successfully received data from server!")
                storeData(result.payload.list)
                result
            } is ApiResult.Failure -> {
                logger.onCancelWith("[ApiRequestCacheWrapper]: Failed to receive data from server!")
                readFromCache()
            }
        }
    }

    suspend fun readFromCache(): ApiResult<PagedResponse<T>, ErrorCause> {
        logger.onConfirmWith("[ApiRequestCacheWrapper]: Requesting data from caches.")
        val result = requestFromCache()
        val hasFinishedWithoutError = result is ApiResult.Success
        // A cache failure and an empty successful read both end in Failure. The flag only picks
        // which message is logged.
        val cachedList = (result as? ApiResult.Success)?.payload ?: emptyList()
        return if (cachedList.isNotEmpty()) {
            logger.onConfirmWith("[ApiRequestCacheWrapper]: Returning data from caches.")
            ApiResult.Success(PagedResponse(cachedList, null))
        } else {
            if (hasFinishedWithoutError) {
                logger.onCancelWith("[ApiRequestCacheWrapper]: No cached data was found.")
            } else {
                logger.onCancelWith("[ApiRequestCacheWrapper]: Could not read from caches.")
            }
            // The cache's own error cause is not passed on. Every empty or failed read reports
            // DefaultRepository.instance.
            ApiResult.Failure(DefaultRepository.instance)
        }
    }
}
