package app.authorising

/**
 * Represents a job to load authorising strings.
 *
 * @property viewModel The [AuthorisingViewModel] instance for the job.
 */
class LoadAuthorisingStringsJob(private val viewModel: AuthorisingViewModel) {
    /**
     * Loads authorising strings using the [LoadAuthorisingStringsUseCase].
     */
    suspend operator fun invoke() {
        // Passes StringsLoaded straight to reduce with the current state value rather than through
        // send.
        viewModel.getAuthorisingStrings().also { strings ->
            viewModel.viewModelState.reduce(
                viewModel.viewModelState.state.value,
                AuthState2.StringsLoaded(strings)
            )
        }
    }
}
