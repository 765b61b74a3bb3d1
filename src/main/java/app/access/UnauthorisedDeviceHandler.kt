package app.access

import app.events.UnauthorisedDeviceRoute

/**
 * Told when the API forbids this device: takes the user to the unauthorised-device screen.
 */
class UnauthorisedDeviceHandler(private val controller: UnauthorisedDeviceAccessController) {
    fun onAccessForbidden() {
        controller.logger.onConfirmWith("[UnauthorisedDeviceAccessController]: Device access is forbidden.")
        controller.sdkRouter.emitNavigation(UnauthorisedDeviceRoute.instance)
    }
}
