/*
 * Registers an UnauthorisedDeviceHandler, built around this controller, with the PendingQueue when
 * start is called, logging a start message first.
 */
package app.access

import app.device.PendingQueue
import app.events.NavigationCommandBus
import app.listener.NavigationListener

class UnauthorisedDeviceAccessController(
    private val deviceVerificationInfoChangeNotifier: PendingQueue,
    val sdkRouter: NavigationCommandBus,
    val logger: NavigationListener
) : Startable {

    /**
     * Built lazily on first read inside start, so the handler only receives this controller once
     * construction has finished.
     */
    private val listener: UnauthorisedDeviceHandler by lazy { createListener(this) }

    override fun start() {
        logger.onConfirmWith("${logTag}Starting!")
        deviceVerificationInfoChangeNotifier.addModalState(listener)
    }

    companion object {
        private const val logTag = "[UnauthorisedDeviceAccessController]: "

        private fun createListener(controller: UnauthorisedDeviceAccessController): UnauthorisedDeviceHandler {
            return UnauthorisedDeviceHandler(controller)
        }
    }
}
