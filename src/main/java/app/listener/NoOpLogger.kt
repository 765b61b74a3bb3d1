/*
 * Implements every NavigationListener callback as a call that does nothing.
 */
package app.listener

class NoOpLogger : NavigationListener {
    override fun onConfirmWith(message: String) = Unit
    override fun onCancelWith(message: String) = Unit
    override fun onConfirm() = Unit
    override fun onCancel() = Unit
}
