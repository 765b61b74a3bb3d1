/*
 * Callable wrapper that makes the view model's paging state load.
 */
package app.events2

internal class LoadEventsAction(private val viewModel: EventsViewModel) {

    suspend operator fun invoke() {
        viewModel.pagingState.load()
    }
}
