/*
 * Refreshes the session and feeds the result to the web view model: the token on success, Idle on
 * failure.
 */
package app.webview

import domain.ApiResult

class GetAuthTokenFunction(private val presenter: WebViewPresenter) : () -> Unit {
    override fun invoke() {
        // retrieves the authentication token
        presenter.launchAction {
            val result = presenter.authenticationProvider.refreshSession()
            when (result) {
                is ApiResult.Success -> {
                    val update = WebViewAction.TokenLoaded(result.payload.authenticationToken)
                    // Reduces directly against the current state, while the failure path goes
                    // through send.
                    presenter.webViewModel.reduce(presenter.webViewModel.stateFlow.value, update)
                }

                is ApiResult.Failure -> {
                    presenter.webViewModel.send(WebViewAction.Idle)
                }
            }
        }
    }
}
