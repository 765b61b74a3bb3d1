/*
 * Holds a public device verification service and defines no behavior of its own.
 */
package app.devicebinding

import app.device.DeviceVerificationService

class ScheduleDeviceIdVerificationUseCase(
    val service: DeviceVerificationService
)
