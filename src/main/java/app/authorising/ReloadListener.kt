package app.authorising

import analytics.AuthListener

/**
 * Implementation of [AuthListener] for "reload" action.
 *
 * @property viewModel The [AuthorisingViewModel] the reload event is sent to.
 */
class ReloadListener(private val viewModel: AuthorisingViewModel) : AuthListener {
    /**
     * Called when the user want to reload the screen.
     *
     */
    override fun onAuthUpdated() {
        // Sends ExpiredState, which the reducer turns into TimeoutState, reloading everything from
        // the strings.
        viewModel.viewModelState.send(AuthState2.ExpiredState)
    }

    override fun onAuthCleared() = Unit
}
