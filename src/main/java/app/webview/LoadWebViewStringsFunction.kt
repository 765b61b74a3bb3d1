package app.webview

class LoadWebViewStringsFunction(private val presenter: WebViewPresenter) : () -> Unit {
    override fun invoke() {
        // loads the web view strings and hands them to the model
        presenter.launchAction {
            val strings = presenter.getStrings()
            val update = WebViewAction.StringsLoaded(strings)
            // Passes the strings straight to reduce with the current state, and that triggers the
            // token load.
            presenter.webViewModel.reduce(presenter.webViewModel.stateFlow.value, update)
        }
    }
}
