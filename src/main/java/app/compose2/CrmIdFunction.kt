package app.compose2

/**
 * Gives the signed-in user's CRM id, or null, at the time each analytics event is sent.
 */
fun interface CrmIdFunction {
    fun invoke(): String?
}
