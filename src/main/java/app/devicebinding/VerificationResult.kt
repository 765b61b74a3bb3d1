package app.devicebinding

/**
 * How verifying and saving this device's id with the ticketing API ended.
 */
sealed class VerificationResult {
    object Verified : VerificationResult()

    object AccessForbidden : VerificationResult()

    object LoadingError : VerificationResult()
}
