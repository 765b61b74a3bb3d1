/*
 * Runs one device-id verification pass. It first runs the verify-and-save use case, then the
 * verification check. An access-forbidden result calls onAccessForbidden on every item in the
 * service's pending queue; any other result is only logged.
 */
package app.device

import app.devicebinding.VerificationResult

internal class DeviceVerificationLambda(private val service: DeviceVerificationService) {
    suspend fun invoke() {
        service.verifyAndSaveDeviceIdUseCase.verifyDeviceId()
        service.verifyDeviceIdUseCase.execute().also {
            if (it is VerificationResult.AccessForbidden) {
                service.logger.onConfirmWith("[DeviceIdVerificationBackgroundService]: Device access is forbidden. Notifying listeners....")
                service.deviceVerificationInfoChangeNotifier.items.forEach { it.onAccessForbidden() }
            } else {
                service.logger.onConfirmWith("[DeviceIdVerificationBackgroundService]: Successfully verified device..")
            }
        }
    }
}
