package app.authorising

/**
 * The texts of the authorising screen: the consent request, and the error with its retry.
 */
interface AuthorisingCaptions {
    val consentTitle: String
    val consentDescription: String
    val consentCheckboxLabel: String
    val consentButtonText: String

    fun title(): String

    fun description(): String

    fun retryLabel(): String
}
