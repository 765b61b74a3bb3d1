/*
 * Owns the web view store, built on the view model scope with a loading initial state and default
 * labels. It passes itself to the three action objects, which reach back into its router, string
 * loader, authentication provider and launchAction. Errors passed to onError are dropped.
 */
package app.webview

import androidx.lifecycle.viewModelScope
import app.di.LoadCatalogSuspend
import app.events.NavigationCommandBus
import app.listener.NavigationListener
import app.network.ServerConfig
import domain.AuthenticationProvider
import mvi.ActionViewModel

class WebViewPresenter(
    getAppCultureName: () -> String,
    val logger: NavigationListener,
    val getStrings: LoadCatalogSuspend,
    val authenticationProvider: AuthenticationProvider,
    getBaseWebApiUrlUseCase: ServerConfig,
    val router: NavigationCommandBus,
) : ActionViewModel() {
    val webViewModel = WebViewModel(
        viewModelScope,
        WebViewScreenState(
            url = null,
            headers = emptyMap(),
            isError = false,
            isLoading = true,
            isClosing = false,
            strings = DefaultLabelSource(),
        ),
        getAppCultureName,
        GetBaseUrlFunction(getBaseWebApiUrlUseCase),
        LoadWebViewStringsFunction(this),
        GetAuthTokenFunction(this),
        NavigateBackFunction(this),
        logger,
    )

    // errors are deliberately ignored here
    override fun onError(throwable: Throwable) {
    }
}
