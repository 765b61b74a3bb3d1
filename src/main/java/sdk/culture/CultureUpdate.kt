package sdk.culture

/**
 * Changes the culture whose captions the SDK shows.
 */
interface CultureUpdate {
    suspend fun updateCulture(culture: String)
}
