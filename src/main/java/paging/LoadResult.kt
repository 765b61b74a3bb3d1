package paging

/**
 * Result wrapper for paging data.
 *
 * @param Key generic key
 * @param Item generic item
 */
sealed class LoadResult<Key, Item> {

    /**
     * Single page loaded.
     */
    data class Success<Key, Item>(
        val items: ArrayList<Item>,
        val nextKey: String? // null marks end of list reached
    ) : LoadResult<Key, Item>()

    /**
     * Page loading error.
     */
    data class Failure<Key, Item>(val message: String = "Error occurred!") : LoadResult<Key, Item>()
}
