package app.authorising

/**
 * Represents a function to load authorising strings.
 *
 * @property viewModel The [AuthorisingViewModel] instance for the function.
 */
class LoadAuthorisingStringsFunction(private val viewModel: AuthorisingViewModel) {
    /**
     * Loads authorising strings by launching a [LoadAuthorisingStringsJob] using the provided [viewModel].
     */
    operator fun invoke() {
        // Only launches the job; the strings come back to the reducer as StringsLoaded.
        viewModel.launchAction {
            LoadAuthorisingStringsJob(viewModel)()
        }
    }
}
