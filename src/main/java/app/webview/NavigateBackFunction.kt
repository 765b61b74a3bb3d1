/*
 * Emits a navigation request for the empty route on the presenter's router; keeps no state.
 */
package app.webview

import app.events.EmptyRoute

class NavigateBackFunction(private val presenter: WebViewPresenter) : () -> Unit {
    override fun invoke() {
        // emits a navigation request
        presenter.router.emitNavigation(EmptyRoute.instance)
    }
}
