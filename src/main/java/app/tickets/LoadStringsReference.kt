package app.tickets

/**
 * Starts the string-loading action through the view model's launchAction.
 */
class LoadStringsReference(private val viewModel: TicketDetailsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.launchAction(LoadStringsLambda(viewModel))
    }
}
