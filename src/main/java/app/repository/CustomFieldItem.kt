package app.repository

/**
 * Encrypts what the SDK stores about the user and the device; null when it can't.
 */
interface CustomFieldItem {
    fun encrypt(data: String): String?

    fun decrypt(data: String): String?
}
