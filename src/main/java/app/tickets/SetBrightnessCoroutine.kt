package app.tickets

// Coroutine body that applies the brightness setting through the view model's controller
internal class SetBrightnessCoroutine(
    private val screen: EventDetailsViewModel,
    private val enabled: Boolean,
) {
    /**
     * Only forwards the flag; the view model's controller applies the brightness change.
     */
    fun run() {
        screen.brightnessController.setEnabled(enabled)
    }
}
