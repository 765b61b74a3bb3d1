/*
 * Open exception type offering the three standard Exception constructor forms.
 */
package app.compose2

open class SdkInitializationException : Exception {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
