/*
 * Holds the notifiers, device-id use cases, coroutine scope and logger that verification code
 * reads from it. The verification observer is created from this service lazily, only on first
 * access, and is then reused.
 */
package app.device

import analytics.AuthNotifier
import app.devicebinding.VerifyAndSaveDeviceIdUseCase
import app.devicebinding.VerifyDeviceIdUseCase
import app.listener.NavigationListener
import kotlinx.coroutines.CoroutineScope

class DeviceVerificationService(
    val authenticationInfoChangeNotifier: AuthNotifier,
    val deviceVerificationInfoChangeNotifier: PendingQueue,
    val verifyAndSaveDeviceIdUseCase: VerifyAndSaveDeviceIdUseCase,
    val verifyDeviceIdUseCase: VerifyDeviceIdUseCase,
    val coroutineScope: CoroutineScope,
    val logger: NavigationListener
) {
    val verificationTask: Lazy<DeviceIdAuthObserver> =
        lazy { DeviceIdAuthObserver(this) }
}
