package analytics

/**
 * Told by an AuthNotifier when the authentication info is updated or cleared.
 */
interface AuthListener {
    fun onAuthUpdated()

    fun onAuthCleared()
}
