package app.tickets

import kotlinx.coroutines.CoroutineScope

// Coroutine body that applies the brightness setting through the view model's controller
internal class SetBrightnessCoroutine(
    private val screen: TicketDetailsViewModel,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only forwards the flag; the view model's controller applies the brightness change.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        screen.brightnessController?.setEnabled(enabled)
    }
}
