package paging

/**
 * Utility class which initiates [onRequest] block and sends [onSuccess] / [onError] to handle the result.
 */
class PageLoader<Key, Item>(
    private val onRequest: suspend (String?) -> LoadResult<Key, Item>,
    private val onError: suspend (String) -> Unit,
    private val onSuccess: suspend (items: ArrayList<Item>) -> Unit,
    private val onEndReached: () -> Unit
) {
    private var key: String? = null
    private var endReached = false

    /** Starts again from the first page. */
    fun reset() {
        key = null
        endReached = false
    }

    suspend fun load() {
        // Once the end is reached, calls make no request; a failure keeps key, so the next call
        // retries the same page.
        if (endReached) return
        when (val response = onRequest(key)) {
            is LoadResult.Success -> {
                onSuccess(response.items)
                key = response.nextKey
                // An empty page ends paging even when a next key is given.
                if (response.items.isEmpty() || response.nextKey == null) {
                    endReached = true
                    onEndReached()
                }
            }
            is LoadResult.Failure -> {
                onError(response.message)
            }
        }
    }
}
